package com.ss.android.downloadlib.addownload.compliance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The compliance records of this run, by ad id (or model id for records with no ad id). */
public class ComplianceRecordStore {
    private static final ComplianceRecordStore INSTANCE = new ComplianceRecordStore();
    private final Map<Long, ComplianceRecord> records = new ConcurrentHashMap<>();

    public static ComplianceRecordStore getInstance() {
        return INSTANCE;
    }

    public void saveRecord(ComplianceRecord record) {
        records.put(ComplianceRecord.create(record.adId, record.modelId), record);
    }

    public ComplianceRecord findRecordById(long id) {
        return records.get(id);
    }

    /** By the ad id first, then by the model it was asked for. */
    public ComplianceRecord findRecord(long adId, long modelId) {
        ComplianceRecord record = adId > 0 ? records.get(adId) : null;
        if (record == null) {
            for (ComplianceRecord candidate : records.values()) {
                if (candidate.modelId == modelId) {
                    return candidate;
                }
            }
        }
        return record;
    }
}
