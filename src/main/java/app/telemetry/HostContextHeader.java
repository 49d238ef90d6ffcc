/*
 * Adds the app's label from AppInfo and the user agent from its config to the request header, as
 * "app_name" and "user_agent".
 */
package app.telemetry;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's name and the user agent its requests go out with. */
public class HostContextHeader extends HeaderProvider {

    public final AppInfo host;
    public final Context context;

    public HostContextHeader(AppInfo host, Context context) {
        // Rechecked while the channel is unresolved, and required, so the header waits for it.
        super(true, false);
        this.host = host;
        this.context = context;
    }

    @Override
    public String getName() {
        return "agent";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        header.put("app_name", host.label);
        header.put("user_agent", host.getConfig().getUserAgent());
        // Nothing here can fail short of a JSONException, so the filler counts as filled after one
        // run.
        return true;
    }
}
