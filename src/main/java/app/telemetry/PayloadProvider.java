/*
 * Turns a page event into a custom event. It takes a nested JSON object from the clone's custom
 * params, or a new one if absent, and adds the page start time to it. That object becomes the data
 * of a new CustomEvent whose timestamp is 0.
 */
package app.telemetry;

import org.json.JSONObject;

import confighelper.Provider;
import app.log.DefaultLogger;
import stringkeys.StringDecoder;

public final class PayloadProvider implements Provider {
    public final PageEvent config;

    public PayloadProvider(PageEvent pageEvent) {
        this.config = pageEvent;
    }

    @Override
    public Event build() {
        PageEvent e = (PageEvent) this.config.clone();
        JSONObject val = e.getCustomParams().optJSONObject(StringDecoder.decode("", ""));
        if (val == null) {
            val = new JSONObject();
        }

        try {
            val.put(StringDecoder.decode("", ""), e.startTime);
        } catch (Throwable th) {
            DefaultLogger.getLogger().error(StringDecoder.decode("", ""), th, new Object[0]);
        }
        CustomEvent event = new CustomEvent(StringDecoder.decode("", ""));
        event.setTimestamp(0L);
        event.data = val;
        return event;
    }
}
