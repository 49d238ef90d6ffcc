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

public class EventLogger {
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

    public EventLogger() {

    }

    // Copies every entry with a non-empty key into the event payload.
    public static void putMapEntries(HashMap<String, Object> attrs, JSONObject obj) throws JSONException {
        if (attrs != null && !attrs.isEmpty()) {
            for (Map.Entry<String, Object> entry : attrs.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public static void logAchievement(String name, String category, int count, String description, String source, HashMap<String, Object> attrs) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), name);
            obj.put(StringDecoder.decode("", ""), category);
            obj.put(StringDecoder.decode("", ""), count);
            obj.put(StringDecoder.decode("", ""), description);
            obj.put(StringDecoder.decode("", ""), source);
            putMapEntries(attrs, obj);
            EventSender.track(eventNameLogin, obj);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    public static void logError(String code, String message, String type, HashMap<String, Object> attrs) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), code);
            obj.put(StringDecoder.decode("", ""), message);
            obj.put(StringDecoder.decode("", ""), type);
            putMapEntries(attrs, obj);
            EventSender.track(eventNameError, obj);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    public static void logLevelEnd(String gameMode, String score, String result, int duration, int category, int level, HashMap<String, Object> attrs) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), gameMode);
            obj.put(StringDecoder.decode("", ""), score);
            obj.put(StringDecoder.decode("", ""), result);
            obj.put(StringDecoder.decode("", ""), duration);
            obj.put(StringDecoder.decode("", ""), category);
            obj.put(StringDecoder.decode("", ""), level);
            putMapEntries(attrs, obj);
            EventSender.track(eventNameLevelEnd, obj);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    public static void logLevelStart(String gameMode, int level, int category, int status, int index, int results, int duration, HashMap<String, Object> attrs) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), gameMode);
            obj.put(StringDecoder.decode("", ""), level);
            obj.put(StringDecoder.decode("", ""), category);
            obj.put(StringDecoder.decode("", ""), status);
            obj.put(StringDecoder.decode("", ""), index);
            obj.put(StringDecoder.decode("", ""), results);
            obj.put(StringDecoder.decode("", ""), duration);
            putMapEntries(attrs, obj);
            EventSender.track(eventNameInstall, obj);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    public static void logPurchase(String category, String price, String currency, String value, int length, HashMap<String, Object> attrs) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), category);
            obj.put(StringDecoder.decode("", ""), price);
            obj.put(StringDecoder.decode("", ""), currency);
            obj.put(StringDecoder.decode("", ""), value);
            obj.put(StringDecoder.decode("", ""), length);
            putMapEntries(attrs, obj);
            EventSender.track(eventNameAchievement, obj);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    public static void logRating(int rating, int maxRating, String description, String source, HashMap<String, Object> attrs) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), rating);
            obj.put(StringDecoder.decode("", ""), maxRating);
            obj.put(StringDecoder.decode("", ""), description);
            obj.put(StringDecoder.decode("", ""), source);
            putMapEntries(attrs, obj);
            EventSender.track(eventNameLevelStart, obj);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    public static void logSession(String type, String description, String value, int price, HashMap<String, Object> attrs) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), type);
            obj.put(StringDecoder.decode("", ""), description);
            obj.put(StringDecoder.decode("", ""), value);
            obj.put(StringDecoder.decode("", ""), price);
            putMapEntries(attrs, obj);
            EventSender.track(eventNamePurchase, obj);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    public static void logTransaction(String id, String receipt, String productIdentifier, String currency, int productCount, String transactionId, long fiat, long hc, HashMap<String, Object> attrs) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(StringDecoder.decode("", ""), id);
            obj.put(StringDecoder.decode("", ""), receipt);
            obj.put(StringDecoder.decode("", ""), productIdentifier);
            obj.put(StringDecoder.decode("", ""), currency);
            obj.put(StringDecoder.decode("", ""), productCount);
            obj.put(StringDecoder.decode("", ""), transactionId);
            obj.put(StringDecoder.decode("", ""), fiat);
            obj.put(StringDecoder.decode("", ""), hc);
            putMapEntries(attrs, obj);
            EventSender.track(eventNameCrash, obj);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    public static void setUserAttribute(String key, Object value) {
        EventSender.setAttribute(key, value);
    }
}
