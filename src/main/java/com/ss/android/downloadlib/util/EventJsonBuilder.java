/*
 * Serialises one event's tag, optional label, ad flag and model into a JSON string.
 */
package com.ss.android.downloadlib.util;

import android.text.TextUtils;

import codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class EventJsonBuilder {

    public static String buildJson(String eventTag, String label, boolean isAd, String model) {
        JSONObject eventJsonBuilder = new JSONObject();
        try {
            eventJsonBuilder.put(StringDecoder.decode("", ""), eventTag);
            // The label key is left out entirely when the label is null or empty.
            if (!TextUtils.isEmpty(label)) {
                eventJsonBuilder.put(StringDecoder.decode("", ""), label);
            }
            eventJsonBuilder.put(StringDecoder.decode("", ""), isAd);
            eventJsonBuilder.put(StringDecoder.decode("", ""), model);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventJsonBuilder.toString();
    }

}
