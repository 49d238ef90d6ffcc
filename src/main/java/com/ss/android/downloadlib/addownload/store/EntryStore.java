/*
 * Stores a list of DownloadRecord objects as a single JSON object string under one key of a named
 * private SharedPreferences file, with each record keyed by its extraId. saveEntries builds and
 * writes that object. loadEntries reads it back by walking its keys. clearEntries overwrites the
 * value with an empty string, which loadEntries reads as an empty list.
 */
package com.ss.android.downloadlib.addownload.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.DownloadRecord;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

class EntryStore {

    /**
     * Does nothing if either the file name or the key is empty. Otherwise it writes an empty
     * string rather than removing the key, and apply() commits the write asynchronously.
     */
    public void clearEntries(String sp_name, String name) {
        if (TextUtils.isEmpty(sp_name) || TextUtils.isEmpty(name)) {
            return;
        }
        SharedPreferences sp = DownloadSdk.getContext().getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        sp.edit().putString(name, "").apply();
    }

    @NonNull
    public CopyOnWriteArrayList<DownloadRecord> loadEntries(String sp_name, String name) {
        CopyOnWriteArrayList<DownloadRecord> entries = new CopyOnWriteArrayList<>();
        try {
            SharedPreferences sp = DownloadSdk.getContext().getSharedPreferences(sp_name, Context.MODE_PRIVATE);
            String util_apks = sp.getString(name, "");
            if (!TextUtils.isEmpty(util_apks)) {
                JSONObject json_entries = new JSONObject(util_apks);
                Iterator<String> entry_keys = json_entries.keys();
                while (entry_keys.hasNext()) {
                    String entry_key = entry_keys.next();
                    JSONObject json_entry = json_entries.optJSONObject(entry_key);
                    // Keys whose value is not an object, or that fromJson rejects, are skipped
                    // because only non-null records are added.
                    DownloadRecord entry = DownloadRecord.fromJson(json_entry);
                    if (entry != null) {
                        entries.add(entry);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entries;
    }

    public void saveEntries(String sp_name, String name, CopyOnWriteArrayList<DownloadRecord> entries) {
        if (entries == null) {
            return;
        }
        JSONObject json_entries = new JSONObject();
        try {
            for (DownloadRecord entry : entries) {
                if (entry != null) {
                    // extraId is the JSON key, so records that share an extraId collapse into one
                    // and the later one wins. For example, extraIds 5, 5 and 7 are saved as two
                    // entries.
                    json_entries.put(String.valueOf(entry.extraId), entry.toJson());
                }
            }
        } catch (Exception e) {
            // An exception stops the loop, but the partly built object is still written below and
            // replaces the stored value.
            e.printStackTrace();
        }
        SharedPreferences sp = DownloadSdk.getContext().getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        sp.edit().putString(name, json_entries.toString()).apply();
    }
}
