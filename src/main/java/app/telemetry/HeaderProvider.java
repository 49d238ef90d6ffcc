package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One filler of the request header (ConfigStore.syncAll runs them): fill() adds its fields and says whether they are
 * complete. A filler is run again until filled, on every sync when alwaysRefresh, and while the channel is not
 * resolved when needsRecheck; an optional one that fails does not hold the header back.
 */
public abstract class HeaderProvider {

    public boolean filled;
    public boolean alwaysRefresh;
    public final boolean needsRecheck;
    public final boolean optional;

    public HeaderProvider(boolean needsRecheck, boolean optional) {
        this.needsRecheck = needsRecheck;
        this.optional = optional;
    }

    public abstract String getName();

    public abstract boolean fill(JSONObject header) throws JSONException, SecurityException;
}
