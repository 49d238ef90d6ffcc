/*
 * Base for custom events whose parameter text lives in serialized, which subclasses fill in
 * buildJson; each reports the event name custom_event and keeps its own name in eventName.
 */
package app.telemetry;

import androidx.annotation.NonNull;

import org.json.JSONException;

/** An event whose parameters are built once, as JSON text, by buildJson(). */
public abstract class ConfigItem extends Event {

    public final String eventName;
    public final boolean realtime;
    public String serialized;

    public ConfigItem(String appId, String eventName, boolean realtime, String serialized) {
        this.appId = appId;
        this.eventName = eventName;
        this.realtime = realtime;
        this.serialized = serialized;
    }

    public abstract void buildJson() throws JSONException;

    @NonNull
    @Override
    public String getEventName() {
        return "custom_event";
    }

    @Override
    public String getDataString() {
        // buildJson runs on every getDataString call; when it throws, the error is logged under
        // eventName and serialized is returned as it stands, possibly the constructor value or
        // null.
        try {
            buildJson();
        } catch (JSONException e) {
            getLogger().error("params of " + eventName, e);
        }
        return serialized;
    }
}
