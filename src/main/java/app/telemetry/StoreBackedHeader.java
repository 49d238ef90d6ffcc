/*
 * Adds the device id from the ConfigStore's local store to the request header under "device_id".
 * fill reports true whether or not an id was stored.
 */
package app.telemetry;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The device id the register service gave on an earlier run. */
public class StoreBackedHeader extends HeaderProvider {

    public final Context context;
    public final AppConfig config;
    public final ConfigStore store;

    public StoreBackedHeader(Context context, AppConfig config, ConfigStore store) {
        super(true, true);
        this.context = context;
        this.config = config;
        this.store = store;
    }

    @Override
    public String getName() {
        return "stored_id";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        // The id is read on each fill, so a newly saved id shows up in the next header.
        ConfigStore.putIfNotEmpty(header, "device_id", store.localStore.getId());
        return true;
    }
}
