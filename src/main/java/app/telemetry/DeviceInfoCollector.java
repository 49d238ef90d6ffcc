/*
 * Adds device identifiers to a JSON object, with each group gated by config.hostProvider switches,
 * config.isBlocked checks or the opt-in state. fill handles the MAC-based id first, then the udid
 * and udid list from deviceInfo.localStore, then the serial number and stored MAC, and last the
 * IMEI list. It keeps the MAC-based id in config.prefs so that a later run can fall back to it.
 */
package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.deviceid.DeviceIdHelper;
import app.descriptor.IdProvider;
import app.strings.StringKeys;

public class DeviceInfoCollector extends HeaderProvider {
    public final IdProvider idProvider;
    public final Context context;
    public final AppConfig config;
    public final ConfigStore deviceInfo;

    public DeviceInfoCollector(Context context, AppConfig config, ConfigStore deviceInfo, IdProvider idProvider) {
        super(true, false);
        this.idProvider = idProvider;
        this.context = context;
        this.config = config;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String getName() {
        return StringKeys.source("", "");
    }

    @Override
    @SuppressLint("HardwareIds")
    public boolean fill(JSONObject json) throws JSONException {
        ConfigStore.putIfNotEmpty(json, StringKeys.source("", ""), config.hostProvider.getUuid());

        if (config.hostProvider.isMacEnabled() && !config.isBlocked(StringKeys.source("", ""))) {
            String deviceId = DeviceIdHelper.getMacOrDefault(idProvider, context);
            IKVStore kvStore = config.prefs;
            // This stored value serves two uses: it is compared with the fresh id to avoid
            // needless writes, and it is the fallback when the fresh id is empty.
            String cache = kvStore.getString(StringKeys.source("", ""), null);
            if (!TextUtils.isEmpty(deviceId)) {
                // The store is written only when the value has changed, so an unchanged id costs
                // no write.
                if (!TextUtils.equals(cache, deviceId)) {
                    kvStore.putString(StringKeys.source("", ""), deviceId);
                }
                json.put(StringKeys.source("", ""), deviceId);
            } else if (!TextUtils.isEmpty(cache)) {
                // Fall back to the value stored on an earlier run
                json.put(StringKeys.source("", ""), cache);
            }
        }

        String udid = deviceInfo.localStore.getUdid();
        ConfigStore.putIfNotEmpty(json, StringKeys.source("", ""), udid);

        JSONArray udids = deviceInfo.localStore.getUdidList();
        if (DeviceIdHelper.hasNonEmptyEntry(udids)) {
            json.put(StringKeys.source("", ""), udids);
        }

        if (config.hostProvider.isSerialNumberEnabled()) {
            String serialnumber = DeviceIdHelper.getSerialNumber(context);
            // Unlike the other fields this put is unconditional, but a null serial still leaves no
            // key because org.json drops null values.
            json.put(StringKeys.source("", ""), serialnumber);

            String mac = deviceInfo.localStore.getMac();
            ConfigStore.putIfNotEmpty(json, StringKeys.source("", ""), mac);
        }

        // All three conditions must hold: the IMEI switch is on, the key is not blocked, and the
        // user has opted in.
        if (config.hostProvider.isImeiEnabled() && !config.isBlocked(StringKeys.source("", "")) && deviceInfo.isOptedIn()) {
            String[] imeis = deviceInfo.localStore.getImeis();
            // A null array adds nothing, while an empty array adds an empty JSONArray.
            if (imeis != null) {
                JSONArray jsonArray = new JSONArray();
                for (String imei : imeis) {
                    // Each IMEI is wrapped in its own single-field object, not put in as a bare
                    // string.
                    jsonArray.put(new JSONObject().put(StringKeys.source("", ""), imei));
                }
                json.put(StringKeys.source("", ""), jsonArray);
            }
        }
        // Every path returns true, and failures only surface as a thrown JSONException.
        return true;
    }
}
