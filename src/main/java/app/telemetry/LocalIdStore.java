package app.telemetry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import app.deviceid.DeviceIdHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

/** The device's local ids (Android id, MAC, IMEIs) and the id the register service gave, kept in the config's store. */
public class LocalIdStore {

    /** The last server id seen by any store; cleared when a new one is persisted. */
    public static volatile String lastId;

    public final List<String> logTags = Collections.singletonList("ids");
    public final AppInfo host;
    public final Context context;
    public final AppConfig config;
    public final Map<String, String> cache = new ConcurrentHashMap<>();

    public LocalIdStore(AppInfo host, Context context, AppConfig config) {
        this.host = host;
        this.context = context;
        this.config = config;
    }

    public String getId() {
        String id = config.prefs.getString("device_id", null);
        return id != null ? id : lastId;
    }

    public void setId(String id) {
        lastId = id;
        config.prefs.putString("device_id", id);
    }

    @SuppressLint("HardwareIds")
    public String getUdid() {
        String udid = cache.get("udid");
        if (udid == null) {
            udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (udid != null) {
                cache.put("udid", udid);
            }
        }
        return udid;
    }

    /** The per-slot device ids. */
    public JSONArray getUdidList() {
        return DeviceIdHelper.getDeviceIdArray(context);
    }

    public String getMac() {
        return DeviceIdHelper.getMacAddress2(context);
    }

    public String[] getImeis() {
        String imei = DeviceIdHelper.getDeviceId(context);
        return imei == null || imei.isEmpty() ? null : new String[]{imei};
    }
}
