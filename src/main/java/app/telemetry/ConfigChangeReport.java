package app.telemetry;

import app.log.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

/** The debug record of a config change: the app and the config it now has. */
public class ConfigChangeReport implements EventDispatcher.ValueSupplier {

    public final AppConfig config;
    public final JSONObject json;

    public ConfigChangeReport(AppConfig config, JSONObject json) {
        this.config = config;
        this.json = json;
    }

    @Override
    public Object get() {
        JSONObject report = new JSONObject();
        try {
            report.put("app_id", config.appInfo.appId);
            report.put("config", json);
        } catch (JSONException ignored) {
        }
        return report;
    }
}
