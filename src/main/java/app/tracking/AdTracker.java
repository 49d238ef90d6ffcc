/*
 * Logs ad events as an event name followed by JSON properties. Every track method starts from
 * properties holding the code id and the ad type's name. It then adds its own keys through put and
 * hands the result to send. send writes one info line under the AdTracker tag.
 */
package app.tracking;

import android.content.Context;
import android.util.Log;

import com.zenberia.rmon.thinkevent.AdType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad event tracker: init keeps the application context; trackEvent, trackError and trackEcpm write each event with
 * its properties as JSON to the log.
 */
public final class AdTracker {
    public static final AdTracker INSTANCE = new AdTracker();
    public static final String TAG = "AdTracker";

    public Context context;

    public void init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // retained.
        this.context = context.getApplicationContext();
    }

    public void trackEvent(String event, String codeId, AdType type) {
        send(event, properties(codeId, type));
    }

    public void trackError(String event, String codeId, String level, AdType type, String message, int code) {
        JSONObject properties = properties(codeId, type);
        put(properties, "level", level);
        put(properties, "message", message);
        put(properties, "code", code);
        send(event, properties);
    }

    public void trackEcpm(String event, String codeId, AdType type, String ecpm, String sdkName, String slotId,
                          String requestId, String scene) {
        JSONObject properties = properties(codeId, type);
        put(properties, "ecpm", ecpm);
        put(properties, "sdk", sdkName);
        put(properties, "slot_id", slotId);
        put(properties, "request_id", requestId);
        put(properties, "scene", scene);
        send(event, properties);
    }

    private static JSONObject properties(String codeId, AdType type) {
        JSONObject properties = new JSONObject();
        put(properties, "code_id", codeId);
        // type.name() throws on a null type, so every track method needs a non-null AdType.
        put(properties, "ad_type", type.name());
        return properties;
    }

    /**
     * In org.json, putting a null value removes the key, so a null argument simply leaves that
     * property out.
     */
    private static void put(JSONObject properties, String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException ignored) {
            // keys are plain names: put only fails on a null key
        }
    }

    private void send(String event, JSONObject properties) {
        // The line is the event name, a space, then the JSON text of the properties.
        Log.i(TAG, event + " " + properties);
    }
}
