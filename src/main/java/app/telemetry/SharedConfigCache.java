/*
 * Loads the saved id data from SettingsStore into memory and passes it to listeners. load holds
 * this instance's lock while it reads the data and updates the static configMap and the enabled
 * flag. It then calls the map callback, followed by the config and load listeners, all sharing one
 * IdResult built from the app key. The map and the listeners are static, so every instance shares
 * them, while each instance has its own lock. The put helpers skip null values.
 */
package app.telemetry;

import android.content.Context;

import app.descriptor.IdCallback;

import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The advertising-id data of the device as the SDK last saved it (SettingsStore): load() reads it into configMap
 * under the lock and tells the listeners.
 */
public final class SharedConfigCache {

    /** A source of the id, such as a phone maker's id service. */
    public interface Source {
        String getName();
    }

    /**
     * Replaced as a whole on each load that finds stored data.
     */
    public static volatile Map<String, String> configMap;
    public static volatile ConfigMapCallback callback;
    private static volatile IdCallback configListener;
    private static volatile IdCallback loadListener;

    public final Context context;
    public final ReentrantLock lock = new ReentrantLock();
    public final boolean supported = true;
    public Source provider;
    public volatile boolean enabled;

    public SharedConfigCache(Context context) {
        this.context = context;
    }

    public static void setConfigListener(IdCallback listener) {
        configListener = listener;
    }

    public static void setLoadListener(IdCallback listener) {
        loadListener = listener;
    }

    public void load() {
        lock.lock();
        try {
            ProfileData data = new SettingsStore(context).load();
            // With nothing stored, enabled, the map and the listeners are all left untouched.
            if (data == null) {
                return;
            }
            // Only an explicit true enables it; a null or false flag gives false.
            enabled = Boolean.TRUE.equals(data.enabled);
            configMap = data.toMap();
            // Listeners run while the lock is held; the reentrant lock lets a listener call load
            // again on the same thread without deadlock.
            notify(callback, configListener, loadListener, data);
        } finally {
            lock.unlock();
        }
    }

    private static void notify(ConfigMapCallback callback, IdCallback config, IdCallback load, ProfileData data) {
        if (callback != null) {
            callback.onConfigMap(configMap);
        }
        IdCallback.IdResult result = new IdCallback.IdResult(data.appKey);
        if (config != null) {
            config.onIdReady(result);
        }
        if (load != null) {
            load.onIdReady(result);
        }
    }

    public static void putToMap(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * A JSONException from put is dropped, so a value that org.json rejects, such as a NaN double,
     * is simply left out.
     */
    public static void putToJson(JSONObject json, String key, Object value) {
        if (value != null) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
        }
    }
}
