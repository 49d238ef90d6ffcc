/*
 * Holds one ad download record in public fields and converts it to and from a flat JSON object,
 * with each field under its own key, so it can be stored as text and rebuilt later.
 */
package com.ss.android.downloadlib.addownload.cache;

import com.ss.android.downloadlib.util.PackageUtils;

import h4.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRecord {

    public long adId;

    public long extraId;

    public long timestamp;

    public String url;

    public String name;

    public String label;

    public String tag;

    /**
     * Volatile, unlike the other fields, so a write from one thread is visible to readers on other
     * threads.
     */
    public volatile long updatedAt;

    public DownloadRecord() {

    }

    public DownloadRecord(long adId, long extraId, long timestamp, String url, String name, String label, String tag) {
        this.adId = adId;
        this.extraId = extraId;
        this.timestamp = timestamp;
        this.url = url;
        this.name = name;
        this.label = label;
        this.tag = tag;
    }

    /**
     * Returns null for null input, or when reading any key throws. A missing string key yields an
     * empty string through optString rather than null.
     */
    public static DownloadRecord fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        DownloadRecord downloadRecord = new DownloadRecord();
        try {
            downloadRecord.adId = PackageUtils.getJsonLong(jsonObject, StringDecoder.decode("", ""));
            downloadRecord.extraId = PackageUtils.getJsonLong(jsonObject, StringDecoder.decode("", ""));
            downloadRecord.timestamp = PackageUtils.getJsonLong(jsonObject, StringDecoder.decode("", ""));
            downloadRecord.url = jsonObject.optString(StringDecoder.decode("", ""));
            downloadRecord.name = jsonObject.optString(StringDecoder.decode("", ""));
            downloadRecord.label = jsonObject.optString(StringDecoder.decode("", ""));
            downloadRecord.tag = jsonObject.optString(StringDecoder.decode("", ""));
            downloadRecord.updatedAt = PackageUtils.getJsonLong(jsonObject, StringDecoder.decode("", ""));
            return downloadRecord;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes the same keys that fromJson reads. A JSONException stops at the failing field, and
     * the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode("", ""), this.adId);
            json.put(StringDecoder.decode("", ""), this.extraId);
            json.put(StringDecoder.decode("", ""), this.timestamp);
            json.put(StringDecoder.decode("", ""), this.url);
            json.put(StringDecoder.decode("", ""), this.name);
            json.put(StringDecoder.decode("", ""), this.label);
            json.put(StringDecoder.decode("", ""), this.tag);
            json.put(StringDecoder.decode("", ""), this.updatedAt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
