/*
 * Header provider that, when auto start is enabled in AppConfig, copies the map from
 * SharedCache.loadConfigMap into the target JSON as a nested object under a decoded key.
 */
package app.telemetry;

import android.content.Context;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.StringDecoder;

public final class ExtraInfoProvider extends HeaderProvider {
    public final Context context;
    public final AppConfig sdkConfig;

    public ExtraInfoProvider(Context ctx, AppConfig config) {
        super(true, false);
        this.context = ctx;
        this.sdkConfig = config;
    }

    @Override
    public String getName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public boolean fill(JSONObject target) throws JSONException {
        IKVStore store = sdkConfig.prefs;
        if (!sdkConfig.isAutoStartEnabled()) {
            return true;
        }
        Map map = SharedCache.loadConfigMap(context);
        if (map == null) {
            return false;
        }
        JSONObject configJson = new JSONObject(map);
        String key = StringDecoder.decode("", "");
        target.put(key, configJson);
        return true;
    }

}
