/*
 * Turns method arguments into analytics events. Each public static send method builds a fresh
 * JSONObject and stores every argument under a key obtained from StringDecoder, passing boolean
 * arguments through ReflectUtils.booleanToValue first. It then hands the object to
 * EventSender.logEvent with one of the event-name constants and the literal 1. No state is shared
 * between calls except those constants, so the methods may be called in any order and from any
 * caller. A JSONException from the try block is caught and logged through DefaultLogger; if a put
 * throws it, logEvent is never reached for that call.
 */
package app.analytics;

import app.descriptor.EventSender;
import app.log.DefaultLogger;
import app.strings.StringDecoder;
import app.telemetry.ReflectUtils;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; being final, it cannot be subclassed to change how events are built.
 */
public final class EventReporter {

    /**
     * The event names are decoded once, during class initialization, and reused by every later
     * send; they are public so callers can refer to the same values.
     */
    public static final String LOGIN_EVENT = StringDecoder.decode("", "");
    public static final String PLAY_EVENT = StringDecoder.decode("", "");
    public static final String TRANSACTION_EVENT = StringDecoder.decode("", "");
    public static final String SWITCH_EVENT = StringDecoder.decode("", "");
    public static final String SHARE_EVENT = StringDecoder.decode("", "");
    public static final String COUNT_EVENT = StringDecoder.decode("", "");
    public static final String LABEL_EVENT = StringDecoder.decode("", "");
    public static final String SESSION_EVENT = StringDecoder.decode("", "");
    public static final String NOTIFY_EVENT = StringDecoder.decode("", "");
    public static final String TOGGLE_EVENT = StringDecoder.decode("", "");
    public static final String PURCHASE_EVENT = StringDecoder.decode("", "");
    public static final String REGISTRATION_EVENT = StringDecoder.decode("", "");

    /**
     * Sends PURCHASE_EVENT with five entries in argument order. For example, sendPurchaseEvent(a,
     * b, c, 2, true) produces an object holding a, b, c, 2 and booleanToValue(true), each under
     * the key decoded for its position.
     */
    public static void sendPurchaseEvent(String str, String str2, String str3, int i, boolean z) {
        try {
            JSONObject eventParams = new JSONObject();
            // With org.json, putting a null value removes the key instead of storing it, so a null
            // str leaves this entry out of the payload rather than raising an exception.
            eventParams.put(StringDecoder.decode("", ""), str);
            eventParams.put(StringDecoder.decode("", ""), str2);
            eventParams.put(StringDecoder.decode("", ""), str3);
            eventParams.put(StringDecoder.decode("", ""), i);
            // The raw boolean is not stored; whatever booleanToValue returns is what the payload
            // carries.
            eventParams.put(StringDecoder.decode("", ""), ReflectUtils.booleanToValue(z));
            // Reached only after every put has succeeded; each method in this class passes the
            // same literal 1 here, so changing it in one method affects only that event.
            EventSender.logEvent(PURCHASE_EVENT, eventParams, 1);
        } catch (JSONException e) {
            // The exception is logged with a single tag and a message and then swallowed, so the
            // method returns normally and the caller cannot tell that the event was dropped.
            DefaultLogger.getLogger().logTagsThrowable(
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    e
            );
        }
    }

    /**
     * Uses the same two-argument steps as sendPlayEvent, sendToggleEvent and sendLoginEvent,
     * differing only in the event-name constant, so a change to one payload should be checked
     * against the other three.
     */
    public static void sendSwitchEvent(String str, boolean z) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), str);
            eventParams.put(StringDecoder.decode("", ""), ReflectUtils.booleanToValue(z));
            EventSender.logEvent(SWITCH_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    e
            );
        }
    }

    /**
     * Same string-plus-boolean steps as sendSwitchEvent, filed under PLAY_EVENT.
     */
    public static void sendPlayEvent(String str, boolean z) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), str);
            eventParams.put(StringDecoder.decode("", ""), ReflectUtils.booleanToValue(z));
            EventSender.logEvent(PLAY_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                Collections.singletonList(StringDecoder.decode("", "")),
                StringDecoder.decode("", ""),
                e
            );
        }
    }

    /**
     * Same string-plus-boolean steps as sendSwitchEvent, filed under TOGGLE_EVENT.
     */
    public static void sendToggleEvent(String str, boolean z) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), str);
            eventParams.put(StringDecoder.decode("", ""), ReflectUtils.booleanToValue(z));
            EventSender.logEvent(TOGGLE_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    e
            );
        }
    }

    /**
     * Same string-plus-boolean steps as sendSwitchEvent, filed under LOGIN_EVENT.
     */
    public static void sendLoginEvent(String str, boolean z) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), str);
            eventParams.put(StringDecoder.decode("", ""), ReflectUtils.booleanToValue(z));
            EventSender.logEvent(LOGIN_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    e
            );
        }
    }

    /**
     * Single-entry payload; count is stored as a JSON number with no range check, so zero and
     * negative values are sent unchanged.
     */
    public static void sendCountEvent(int count) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), count);
            EventSender.logEvent(COUNT_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    e
            );
        }
    }

    /**
     * label is the only entry. If it is null, the put removes the key, and an empty object is
     * still passed to EventSender.
     */
    public static void sendLabelEvent(String label) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), label);
            EventSender.logEvent(LABEL_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    e
            );
        }
    }

    /**
     * Sends eight entries in argument order. isSuccess is the only converted value, while
     * contentNumber and currencyAmount go in as plain ints with no sign check or scaling. For
     * example, contentNumber 3 and currencyAmount 499 are stored as exactly 3 and 499.
     */
    public static void sendTransactionEvent(String contentType, String contentName, String contentId, int contentNumber, String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), contentType);
            eventParams.put(StringDecoder.decode("", ""), contentName);
            eventParams.put(StringDecoder.decode("", ""), contentId);
            eventParams.put(StringDecoder.decode("", ""), contentNumber);
            eventParams.put(StringDecoder.decode("", ""), paymentChannel);
            eventParams.put(StringDecoder.decode("", ""), currency);
            eventParams.put(StringDecoder.decode("", ""), ReflectUtils.booleanToValue(isSuccess));
            eventParams.put(StringDecoder.decode("", ""), currencyAmount);
            EventSender.logEvent(TRANSACTION_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    e
            );
        }
    }

    /**
     * Sends three string entries with no boolean conversion; any null among them is simply absent
     * from the payload.
     */
    public static void sendRegistrationEvent(String str, String str2, String str3) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), str);
            eventParams.put(StringDecoder.decode("", ""), str2);
            eventParams.put(StringDecoder.decode("", ""), str3);
            EventSender.logEvent(REGISTRATION_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    e
            );
        }
    }

    /**
     * Follows the same five-argument layout and conversion as sendPurchaseEvent, differing only in
     * the event name.
     */
    public static void sendNotifyEvent(String str, String str2, String str3, int i, boolean z) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), str);
            eventParams.put(StringDecoder.decode("", ""), str2);
            eventParams.put(StringDecoder.decode("", ""), str3);
            eventParams.put(StringDecoder.decode("", ""), i);
            eventParams.put(StringDecoder.decode("", ""), ReflectUtils.booleanToValue(z));
            EventSender.logEvent(NOTIFY_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    e
            );
        }
    }

    /**
     * Extends the five-argument layout with str4 as a sixth entry, put after the converted
     * boolean.
     */
    public static void sendShareEvent(String str, String str2, String str3, int i, boolean z, String str4) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), str);
            eventParams.put(StringDecoder.decode("", ""), str2);
            eventParams.put(StringDecoder.decode("", ""), str3);
            eventParams.put(StringDecoder.decode("", ""), i);
            eventParams.put(StringDecoder.decode("", ""), ReflectUtils.booleanToValue(z));
            eventParams.put(StringDecoder.decode("", ""), str4);
            EventSender.logEvent(SHARE_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                Collections.singletonList(StringDecoder.decode("", "")),
                StringDecoder.decode("", ""),
                e
            );
        }
    }

    /**
     * Builds the largest payload, with nine entries and two booleans converted separately.
     * Arguments map by position only, so swapping str4 and str5, or i and i2, at a call site still
     * compiles but files each value under the other's key.
     */
    public static void sendSessionEvent(String str, String str2, String str3, int i, boolean z, String str4, String str5, boolean z2, int i2) {
        try {
            JSONObject eventParams = new JSONObject();
            eventParams.put(StringDecoder.decode("", ""), str);
            eventParams.put(StringDecoder.decode("", ""), str2);
            eventParams.put(StringDecoder.decode("", ""), str3);
            eventParams.put(StringDecoder.decode("", ""), i);
            eventParams.put(StringDecoder.decode("", ""), ReflectUtils.booleanToValue(z));
            eventParams.put(StringDecoder.decode("", ""), str4);
            eventParams.put(StringDecoder.decode("", ""), str5);
            eventParams.put(StringDecoder.decode("", ""), ReflectUtils.booleanToValue(z2));
            eventParams.put(StringDecoder.decode("", ""), i2);
            // Like the other send methods, this runs only after all nine puts succeed, so one
            // failing put sends none of the entries.
            EventSender.logEvent(SESSION_EVENT, eventParams, 1);
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(
                    Collections.singletonList(StringDecoder.decode("", "")),
                    StringDecoder.decode("", ""),
                    e
            );
        }
    }
}
