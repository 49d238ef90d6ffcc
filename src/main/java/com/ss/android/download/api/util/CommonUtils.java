package com.ss.android.download.api.util;

import java.util.Iterator;

import org.json.JSONObject;

/** JSON and text helpers of the ad layer. */
public class CommonUtils {
    /** A copy of the object, or a new empty one. */
    public static JSONObject copyJson(JSONObject json) {
        JSONObject copy = new JSONObject();
        mergeJson(json, copy);
        return copy;
    }

    /** Puts the entries of from into to (from's values win) and hands back to. */
    public static JSONObject mergeJson(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return to;
        }
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                to.put(key, from.opt(key));
            }
        } catch (Exception ignored) {
        }
        return to;
    }

    /** All the objects in one, the later ones' values winning. */
    public static JSONObject mergeAll(JSONObject... objects) {
        JSONObject merged = new JSONObject();
        if (objects != null) {
            for (JSONObject object : objects) {
                mergeJson(object, merged);
            }
        }
        return merged;
    }

    /** A long that may also be written as text; 0 when missing. */
    public static long optLong(JSONObject json, String key) {
        Object value = json == null ? null : json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The first text that is not empty, or "". */
    public static String concat(String... texts) {
        if (texts != null) {
            for (String text : texts) {
                if (text != null && !text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }
}
