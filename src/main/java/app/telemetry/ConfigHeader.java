/*
 * Fills the config header section with app_region and app_manufacturer from the AppConfig's host
 * provider, through ConfigStore.putIfNotEmpty, and returns true whatever values the provider
 * gives.
 */
package app.telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/** The region and manufacturer the app configured. */
public class ConfigHeader extends HeaderProvider {

    public final AppConfig config;

    public ConfigHeader(AppConfig config) {
        super(true, true);
        this.config = config;
    }

    @Override
    public String getName() {
        return "config";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        ConfigStore.putIfNotEmpty(header, "app_region", config.hostProvider.getRegion());
        ConfigStore.putIfNotEmpty(header, "app_manufacturer", config.hostProvider.getManufacturer());
        return true;
    }
}
