/*
 * Adds the device's network access state, read from StateHolder for this context, to the request
 * header under "access"; fill() returns true in every case.
 */
package app.telemetry;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The network the device is on. */
public class EnvironmentHeader extends HeaderProvider {

    public final Context context;

    public EnvironmentHeader(Context context) {
        // Both flags are set: rechecked while the channel is unresolved, and optional, so a
        // failure does not hold the header back.
        super(true, true);
        this.context = context;
        this.alwaysRefresh = true;
    }

    @Override
    public String getName() {
        return "network";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        header.put("access", StateHolder.getState(context, true));
        return true;
    }
}
