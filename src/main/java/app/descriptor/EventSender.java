/*
 * Sends every static call to one shared telemetry object, created when the class loads. init gives
 * that object its context, config and activity, then starts it. A global switch here can veto the
 * config's A/B-test setting. Locale and country are read from the device's default Locale, not
 * from the telemetry object. The other methods pass events, header fields, custom values and ids
 * straight through.
 */
package app.descriptor;

import android.app.Activity;
import android.content.Context;

import app.telemetry.AppInfo;

import com.zenberia.rmon.App;

import java.util.Locale;

import org.json.JSONObject;

/** The SDK's static face: the app's one telemetry instance, started by init() with the app's config. */
public final class EventSender {

    public static final AppInfo instance = new AppInfo();

    /**
     * A global veto on A/B testing. Set it to false before init to turn testing off whatever the
     * config asks.
     */
    private static boolean abTestEnabled = true;

    private EventSender() {
    }

    /** Starts the SDK with config; without an activity the app's context serves. */
    public static void init(Activity activity, AppConfig config) {
        // Both must be true. A config asking for A/B tests, with the switch false, ends up with
        // testing off (true && false).
        config.setAbTestEnabled(config.isAbTestEnabled() && abTestEnabled);
        // With a null activity, App's app-wide context stands in, and the telemetry object is
        // passed a null activity.
        Context context = activity != null ? activity.getApplicationContext() : App.context;
        // The object is configured first and started after.
        instance.initWithConfig(context, config, activity);
        instance.start();
    }

    public static void setAbTestEnabled(boolean enabled) {
        abTestEnabled = enabled;
    }

    public static void track(String name, JSONObject params) {
        instance.onEventV3(name, params);
    }

    /** Records an event; a flag of 1 sends it at once. */
    public static void logEvent(String name, JSONObject params, int flag) {
        instance.trackTimedEvent(name, params, flag);
    }

    public static void flush() {
        instance.flush();
    }

    public static String getValue(String key, String defaultValue) {
        return instance.getSettingOrDefault(key, defaultValue);
    }

    public static JSONObject getConfig() {
        return instance.getHeader();
    }

    public static String getUserId() {
        return instance.getUniqueId();
    }

    public static void setUserId(String id) {
        instance.setUserId(id);
    }

    public static String getSessionId() {
        return instance.getSessionTag();
    }

    public static String getDeviceId() {
        return instance.getDid();
    }

    public static String getAppVersion() {
        return instance.versionName;
    }

    /**
     * Read fresh from the default Locale on each call, for example en_US here and US from
     * getCountry.
     */
    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static void setUserProperties(JSONObject properties) {
        instance.setUserProfile(properties);
    }

    public static void setGroup(JSONObject group) {
        instance.mergeHeader(group);
    }

    public static void setCustomData(JSONObject data) {
        instance.setCustomHeader(data);
    }

    public static void setTags(JSONObject tags) {
        instance.updateHeader(tags);
    }

    /**
     * Stored under a fixed key, as setAttribution does. setAttribute takes any key.
     */
    public static void setPlaceholder(String id) {
        instance.putCustomValue("placeholder", id);
    }

    public static void setAttribute(String key, Object value) {
        instance.putCustomValue(key, value);
    }

    public static void setAttribution(String trackingId) {
        instance.putCustomValue("attribution", trackingId);
    }

    public static void setChannel(String channel) {
        instance.setChannel(channel);
    }
}
