package app.telemetry;

import org.json.JSONObject;

/** Told each time the remote config is fetched. */
public interface ConfigChangeListener {

    void onConfigChanged(boolean changed, JSONObject config);
}
