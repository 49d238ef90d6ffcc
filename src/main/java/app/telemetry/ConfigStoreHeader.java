package app.telemetry;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The user the app signed in, as the config store holds it. */
public class ConfigStoreHeader extends StoreBackedHeader {

    public ConfigStoreHeader(Context context, AppConfig config, ConfigStore store) {
        super(context, config, store);
    }

    @Override
    public String getName() {
        return "user";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        ConfigStore.putIfNotEmpty(header, "user_unique_id", config.hostProvider.getUuid());
        return true;
    }
}
