package com.ss.android.downloadlib.addownload.compliance;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/** What the compliance screens show of an ad's app: names, descriptions, privacy page and permissions. */
public class ComplianceRecord {
    public long adId;
    public long modelId;
    public String appName;
    public String versionName;
    public String developer;
    public String functionDesc;
    public String privacyDesc;
    public String privacyUrl;
    public final List<Pair<String, String>> permissions = new ArrayList<>();

    public long getAdId() {
        return adId;
    }

    /** The key the screens find a record by: its ad id, or its model id for a record with none. */
    public static long create(long adId, long modelId) {
        return adId > 0 ? adId : modelId;
    }
}
