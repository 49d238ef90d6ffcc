/*
 * Holds one download's title, url, path, hash and retry count and converts it to and from JSON.
 * toJsonObject and toJsonString both go through writeToJson, and fromJson reads the same five keys
 * back, with the retry count carried as a string in both directions.
 */
package com.ss.android.socialbase.appdownloader;

import android.text.TextUtils;

import strings.StringDecoder;

import org.json.JSONObject;

public class DownloadRecord {

    /**
     * -1 means no retry count, and fromJson also falls back to it when the stored value is empty
     * or missing.
     */
    public int retryCount = -1;
    public String title;
    public String url;
    public String path;
    public String hash;

    public JSONObject toJsonObject() {
        JSONObject result = new JSONObject();
        writeToJson(result);
        return result;
    }

    public String toJsonString() {
        return toJsonObject().toString();
    }

    /**
     * A null target is ignored, and any put failure is swallowed, so a partly written object can
     * result.
     */
    public void writeToJson(JSONObject object) {
        if (object == null) {
            return;
        }

        try {
            object.put(StringDecoder.decode("", ""), hash);
            object.put(StringDecoder.decode("", ""), String.valueOf(retryCount));
            object.put(StringDecoder.decode("", ""), url);
            object.put(StringDecoder.decode("", ""), path);
            object.put(StringDecoder.decode("", ""), title);
        } catch (Throwable t) {
        }
    }

    /**
     * Returns null only for null or empty input. If parsing fails, the record built so far is
     * returned: a non-numeric retry value, for example, leaves title, path, url and hash set and
     * retryCount at -1.
     */
    public static DownloadRecord fromJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        DownloadRecord info = new DownloadRecord();
        try {
            JSONObject object = new JSONObject(jsonString);

            info.title = object.optString(StringDecoder.decode("", ""), null);
            info.path = object.optString(StringDecoder.decode("", ""), null);
            info.url = object.optString(StringDecoder.decode("", ""), null);
            info.hash = object.optString(StringDecoder.decode("", ""), null);

            String retryJson = object.optString(StringDecoder.decode("", ""));
            if (TextUtils.isEmpty(retryJson)) {
                info.retryCount = -1;
            } else {
                info.retryCount = Integer.parseInt(retryJson);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return info;
    }
}
