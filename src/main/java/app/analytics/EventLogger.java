/*
 * Builds analytics event payloads and passes them to EventSender. Each log method puts its fixed
 * arguments into a new JSONObject under keys returned by StringDecoder. It then merges the
 * caller's extras through putMapEntries and calls EventSender.track with one of the static
 * event-name constants. The class keeps no state beyond those constants, so its methods can be
 * called in any order. If a JSONException is thrown at any step, it is logged through
 * DefaultLogger and that event is never sent.
 */
package app.analytics;

import android.text.TextUtils;

import app.descriptor.EventSender;
import app.log.DefaultLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import StringKeys.StringDecoder;

/**
 * Every member is static, and each log method builds and sends one event independently of the
 * others.
 */
public class EventLogger {
    /**
     * Each event name is computed once by StringDecoder when the class initializes, so every later
     * call reuses the same string.
     */
    public static final String eventNameAchievement = StringDecoder.decode("", "");
    public static final String eventNameCrash = StringDecoder.decode("", "");
    public static final String eventNameError = StringDecoder.decode("", "");
    public static final String eventNameInstall = StringDecoder.decode("", "");
    public static final String eventNameLevelEnd = StringDecoder.decode("", "");
    public static final String eventNameLevelStart = StringDecoder.decode("", "");
    public static final String eventNameLogin = StringDecoder.decode("", "");
    public static final String eventNamePurchase = StringDecoder.decode("", "");
    public static final String eventNameRating = StringDecoder.decode("", "");
    public static final String eventNameScreen = StringDecoder.decode("", "");
    public static final String eventNameSession = StringDecoder.decode("", "");
    public static final String eventNameShare = StringDecoder.decode("", "");
    public static final String eventNameSignup = StringDecoder.decode("", "");
    public static final String eventNameTimer = StringDecoder.decode("", "");
    public static final String eventNameTutorial = StringDecoder.decode("", "");

    /**
     * The constructor does nothing, because instances carry no data and all work happens in the
     * static methods.
     */
    public EventLogger() {

    }

    // Copies every entry with a non-empty key into the event payload.
    public static void putMapEntries(HashMap<String, Object> attrs, JSONObject eventParams) throws JSONException {
        // A null or empty map returns at once and leaves the payload with only the fixed fields.
        if (attrs != null && !attrs.isEmpty()) {
            for (Map.Entry<String, Object> entry : attrs.entrySet()) {
                // TextUtils.isEmpty is true for both null and the empty string, so neither kind of
                // key reaches put.
                if (!TextUtils.isEmpty(entry.getKey())) {
                    // JSONObject.put replaces an existing key, so an extra whose key matches a
                    // fixed field overrides that field. On Android's org.json a null value removes
                    // the key instead of storing it. A NaN or infinite Double throws
                    // JSONException, which aborts the whole event in the caller.
                    eventParams.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * Stores five fields, including count as a JSON number, then merges the extras and tracks the
     * result under eventNameLogin.
     */
    public static void logAchievement(String name, String category, int count, String description, String source, HashMap<String, Object> attrs) {
        try {
            JSONObject eventParams = new JSONObject();
            // Each key is produced by a fresh decode call on every invocation, not read from a
            // cached constant.
            eventParams.put(StringDecoder.decode("", ""), name);
            eventParams.put(StringDecoder.decode("", ""), category);
            eventParams.put(StringDecoder.decode("", ""), count);
            eventParams.put(StringDecoder.decode("", ""), description);
            eventParams.put(StringDecoder.decode("", ""), source);
            putMapEntries(attrs, eventParams);
            // track is reached only if every put above succeeded, so a partially built payload is
            // never sent.
            EventSender.track(eventNameLogin, eventParams);
        } catch (JSONException e) {
            // The exception is logged with a single-element tag list and not rethrown, so the
            // caller cannot tell that the event was dropped.
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * All three fields are strings, so a JSONException can come only from the extras merged
     * afterwards.
     */
    public static void logError(String code, String message, String type, HashMap<String, Object> attrs) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), code);
            eventParams.put(StringDecoder.decode("", ""), message);
            eventParams.put(StringDecoder.decode("", ""), type);
            putMapEntries(attrs, eventParams);
            EventSender.track(eventNameError, eventParams);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * score and result stay as strings, while duration, category and level are stored as JSON
     * numbers. The event is tracked under eventNameLevelEnd.
     */
    public static void logLevelEnd(String gameMode, String score, String result, int duration, int category, int level, HashMap<String, Object> attrs) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), gameMode);
            eventParams.put(StringDecoder.decode("", ""), score);
            eventParams.put(StringDecoder.decode("", ""), result);
            eventParams.put(StringDecoder.decode("", ""), duration);
            eventParams.put(StringDecoder.decode("", ""), category);
            eventParams.put(StringDecoder.decode("", ""), level);
            putMapEntries(attrs, eventParams);
            EventSender.track(eventNameLevelEnd, eventParams);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * Stores gameMode plus six int fields, then tracks the event under eventNameInstall.
     */
    public static void logLevelStart(String gameMode, int level, int category, int status, int index, int results, int duration, HashMap<String, Object> attrs) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), gameMode);
            eventParams.put(StringDecoder.decode("", ""), level);
            eventParams.put(StringDecoder.decode("", ""), category);
            eventParams.put(StringDecoder.decode("", ""), status);
            eventParams.put(StringDecoder.decode("", ""), index);
            eventParams.put(StringDecoder.decode("", ""), results);
            eventParams.put(StringDecoder.decode("", ""), duration);
            putMapEntries(attrs, eventParams);
            EventSender.track(eventNameInstall, eventParams);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * price and value are kept as strings, so the payload carries text rather than numbers for
     * them. length is stored as a number, and the event is tracked under eventNameAchievement.
     */
    public static void logPurchase(String category, String price, String currency, String value, int length, HashMap<String, Object> attrs) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), category);
            eventParams.put(StringDecoder.decode("", ""), price);
            eventParams.put(StringDecoder.decode("", ""), currency);
            eventParams.put(StringDecoder.decode("", ""), value);
            eventParams.put(StringDecoder.decode("", ""), length);
            putMapEntries(attrs, eventParams);
            EventSender.track(eventNameAchievement, eventParams);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * rating and maxRating are stored as given without any range check, so a rating of 7 with a
     * maxRating of 5 passes through unchanged. The event is tracked under eventNameLevelStart.
     */
    public static void logRating(int rating, int maxRating, String description, String source, HashMap<String, Object> attrs) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), rating);
            eventParams.put(StringDecoder.decode("", ""), maxRating);
            eventParams.put(StringDecoder.decode("", ""), description);
            eventParams.put(StringDecoder.decode("", ""), source);
            putMapEntries(attrs, eventParams);
            EventSender.track(eventNameLevelStart, eventParams);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * price is an int stored as a JSON number while value is a string. The event is tracked under
     * eventNamePurchase.
     */
    public static void logSession(String type, String description, String value, int price, HashMap<String, Object> attrs) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), type);
            eventParams.put(StringDecoder.decode("", ""), description);
            eventParams.put(StringDecoder.decode("", ""), value);
            eventParams.put(StringDecoder.decode("", ""), price);
            putMapEntries(attrs, eventParams);
            EventSender.track(eventNamePurchase, eventParams);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * Stores eight fields. fiat and hc are longs stored without narrowing, so a value above the
     * int range such as 3000000000 keeps its full size. The event is tracked under eventNameCrash.
     */
    public static void logTransaction(String id, String receipt, String productIdentifier, String currency, int productCount, String transactionId, long fiat, long hc, HashMap<String, Object> attrs) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), id);
            eventParams.put(StringDecoder.decode("", ""), receipt);
            eventParams.put(StringDecoder.decode("", ""), productIdentifier);
            eventParams.put(StringDecoder.decode("", ""), currency);
            eventParams.put(StringDecoder.decode("", ""), productCount);
            eventParams.put(StringDecoder.decode("", ""), transactionId);
            eventParams.put(StringDecoder.decode("", ""), fiat);
            eventParams.put(StringDecoder.decode("", ""), hc);
            putMapEntries(attrs, eventParams);
            EventSender.track(eventNameCrash, eventParams);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * Goes straight to EventSender without building any JSON, so no JSONException handling applies
     * here.
     */
    public static void setUserAttribute(String key, Object value) {
        EventSender.setAttribute(key, value);
    }
}
