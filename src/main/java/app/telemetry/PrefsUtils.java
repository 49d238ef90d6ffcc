/*
 * Adds the app's custom values from config.hostProvider to the request header under "custom", as
 * one JSON object. A null or empty map adds nothing, and true is answered either way.
 */
package app.telemetry;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The custom values the app set in its config. */
public class PrefsUtils extends HeaderProvider {

    public final AppInfo host;
    public final Context context;
    public final AppConfig config;

    public PrefsUtils(AppInfo host, Context context, AppConfig config) {
        super(true, true);
        this.host = host;
        this.context = context;
        this.config = config;
    }

    @Override
    public String getName() {
        return "custom";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        Map<String, Object> custom = config.hostProvider.getCustom();
        if (custom != null && !custom.isEmpty()) {
            // Any "custom" entry already in the header is replaced.
            header.put("custom", new JSONObject(custom));
        }
        return true;
    }
}
