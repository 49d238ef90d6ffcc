package app.telemetry;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The user the app signed in, as the config store holds it. */
public class ConfigStoreHeader extends HeaderProvider {

    public final Context context;
    public final AppConfig config;
    public final ConfigStore store;

    public ConfigStoreHeader(Context context, AppConfig config, ConfigStore store) {
        super(true, true);
        this.context = context;
        this.config = config;
        this.store = store;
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
