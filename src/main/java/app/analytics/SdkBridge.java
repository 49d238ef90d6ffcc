/*
 * Exposes the EventSender analytics client through instance methods that take and return plain
 * strings. init has to run first: it builds an AppConfig, optionally attaches a log listener and a
 * launch descriptor, finds an Activity and starts EventSender with them. The remaining methods
 * forward straight to EventSender. The setters that take a string parse it as a JSON object, and
 * malformed input is logged and dropped.
 */
package app.analytics;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.descriptor.AppConfig;
import app.descriptor.ErrorListener;
import app.descriptor.EventSender;
import app.descriptor.ServiceDescriptor;
import app.log.DefaultLogger;

import java.lang.reflect.Field;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import StringKeys.StringDecoder;

public class SdkBridge {
    /**
     * Setting this before init skips the reflective lookup. Once it has been filled, either way,
     * later init calls reuse it.
     */
    public Activity activity;

    public SdkBridge() {

    }

    public void init(String apiEndpoint, String clientSecret, boolean useDebug, boolean isGooglePlay, boolean enableLogging, String packageName) {
        final AppConfig config = new AppConfig(apiEndpoint, clientSecret);
        // silentMode simply takes the value of useDebug.
        config.silentMode = useDebug;
        // The A/B flag is set on EventSender before EventSender.init runs, not stored on the
        // config.
        EventSender.setAbTestEnabled(isGooglePlay);
        if (enableLogging) {
            // The listener is attached only when enableLogging is true, and it forwards each error
            // to Log.d under a fixed tag. Otherwise config.logger keeps whatever default AppConfig
            // gives it.
            config.logger = new ErrorListener() {
                @Override
                public void onError(@NonNull String message, @Nullable Throwable throwable) {
                    Log.d(StringDecoder.decode("", ""), message, throwable);
                }
            };
        }

        // A null or empty packageName leaves launchMode untouched.
        if (!TextUtils.isEmpty(packageName)) {
            config.launchMode = ServiceDescriptor.create(packageName, null);
        }

        // Without an activity set, read it from a static field looked up by reflection.
        if (activity == null) {
            String className = StringDecoder.decode("", "");
            try {
                Class<?> clazz = Class.forName(className);
                // getDeclaredField finds only fields declared on that class itself, not inherited
                // ones.
                Field field = clazz.getDeclaredField(StringDecoder.decode("", ""));
                // For a static field the target argument is ignored, so passing the Class object
                // works. An inaccessible field or a value that is not an Activity throws, the
                // exception is swallowed, and activity stays null.
                activity = (Activity) field.get(clazz);
            } catch (Exception ignore) {
            }
        }
        // If the reflective lookup failed, EventSender is started with a null activity.
        EventSender.init(activity, config);
    }

    public void flush() {
        EventSender.flush();
    }

    public String getValue(String key, String defaultValue) {
        return EventSender.getValue(key, defaultValue);
    }

    public String getUserId() {
        return EventSender.getUserId();
    }

    public String getSessionId() {
        return EventSender.getSessionId();
    }

    public String getConfig() {
        // Returns the text form of the config object that EventSender reports.
        return EventSender.getConfig().toString();
    }

    public String getAppVersion() {
        return EventSender.getAppVersion();
    }

    public String getDeviceId() {
        return EventSender.getDeviceId();
    }

    public String getLocale() {
        return EventSender.getLocale();
    }

    public String getCountry() {
        return EventSender.getCountry();
    }

    /**
     * If params is not valid JSON object text, the parse throws, the error is logged, and nothing
     * is tracked.
     */
    public void trackEvent(String name, String params) {
        try {
            EventSender.track(name, new JSONObject(params));
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * The JSON string is parsed in full before anything is forwarded, so invalid text leaves the
     * user properties unchanged.
     */
    public void setUserProperties(String params) {
        try {
            EventSender.setUserProperties(new JSONObject(params));
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * Follows the same parse-then-forward pattern, and the group is left untouched on malformed
     * input.
     */
    public void setGroup(String params) {
        try {
            EventSender.setGroup(new JSONObject(params));
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * Invalid JSON is logged and the custom data call is skipped.
     */
    public void setCustomData(String params) {
        try {
            EventSender.setCustomData(new JSONObject(params));
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    /**
     * The tags are replaced only if params parses as a JSON object.
     */
    public void setTags(String params) {
        try {
            EventSender.setTags(new JSONObject(params));
        } catch (JSONException e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
        }
    }

    public void setUserId(String id) {
        EventSender.setUserId(id);
    }

    public void setPlaceholder(String id) {
        EventSender.setPlaceholder(id);
    }

    /**
     * Makes the same EventSender.setAttribute call as EventLogger.setUserAttribute, but accepts
     * only string values.
     */
    public void setValue(String key, String value) {
        EventSender.setAttribute(key, value);
    }

    public void setAttribution(String trackingId) {
        EventSender.setAttribution(trackingId);
    }

    public void setChannel(String aid) {
        EventSender.setChannel(aid);
    }
}
