/*
 * Persists DownloadAdInfo records in a SharedPreferences file, one entry per record. Each key is
 * the ad id in decimal and each value is the record's JSON text. loadAll reads synchronously.
 * saveAll and removeByKeys hand their edits to a worker thread and commit them with apply, so
 * callers return before anything is written.
 */
package com.ss.android.downloadlib.addownload.cache;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.DownloadExecutors;

import h4.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AdRecordStore {
    /**
     * Rebuilds a map from every stored entry. Null values, non-numeric keys, ids not above zero,
     * unparsable JSON and null fromJson results are each skipped, so one bad entry does not fail
     * the whole load.
     */
    @NonNull
    public ConcurrentHashMap<Long, DownloadAdInfo> loadAll() {
        ConcurrentHashMap<Long, DownloadAdInfo> result = new ConcurrentHashMap<>();
        Map<String, ?> all = getPrefs().getAll();
        if (all == null) {
            return result;
        }
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            try {
                long id = Long.valueOf(entry.getKey());
                DownloadAdInfo record = DownloadAdInfo.fromJson(new JSONObject(String.valueOf(entry.getValue())));
                if (id > 0 && record != null) {
                    result.put(id, record);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static class SingletonHolder {
        private static AdRecordStore instance = new AdRecordStore();

        public static AdRecordStore getInstance() {
            return instance;
        }
    }

    private AdRecordStore() {
    }

    public static AdRecordStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Wraps the single record in a list so it goes through the same asynchronous batch path.
     */
    public void save(DownloadAdInfo model) {
        ArrayList<DownloadAdInfo> models = new ArrayList<>();
        models.add(model);
        saveAll(models);
    }

    /**
     * The lock only covers scheduling the work. The collection is iterated later on the worker
     * thread, so it is read after this method returns. Null or empty input schedules nothing.
     */
    public synchronized void saveAll(final Collection<DownloadAdInfo> models) {
        if (models == null || models.isEmpty()) {
            return;
        }
        DownloadExecutors.getInstance().executeWorker(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = AdRecordStore.this.getPrefs().edit();
                for (DownloadAdInfo model : models) {
                    // Records that are null or have ad id 0 are dropped. A record whose key
                    // already exists overwrites the stored JSON.
                    if (model == null || model.getAdId() == 0) {
                        continue;
                    }
                    editor.putString(String.valueOf(model.getAdId()), model.toJson().toString());
                }
                editor.apply();
            }
        }, true);
    }

    /**
     * Null or empty key lists schedule nothing. Keys with no stored entry are simply no-ops in the
     * editor.
     */
    public void removeByKeys(final List<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        DownloadExecutors.getInstance().executeWorker(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = AdRecordStore.this.getPrefs().edit();
                for (String key : keys) {
                    editor.remove(key);
                }
                editor.apply();
            }
        }, true);
    }

    private SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app.
        return DownloadSdk.getContext().getSharedPreferences(StringDecoder.decode("", ""), 0);
    }

}
