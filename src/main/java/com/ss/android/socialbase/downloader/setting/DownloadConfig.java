/*
 * Resolves engine settings for a task from three layers: a per-task JSONObject registered under
 * the download id, the host's global JSON from DownloadFacade, and keys set in this process
 * through setBoolean, which are merged over the global JSON on each read. The obtain methods
 * return the shared global instance when there is no task JSON, or a new wrapper around the task
 * JSON otherwise. The typed getters resolve a key through value(), then copy it into a one-key
 * JSONObject so that org.json's conversions and fallbacks apply.
 */
package com.ss.android.socialbase.downloader.setting;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings of the engine: a task's own JSON settings (given with the task), over the global settings of the host
 * (DownloadFacade's settings provider). A key missing from the task's settings is read from the global ones.
 */
public class DownloadConfig {

    /**
     * Task JSON by download id. DownloadTask.download registers entries here, and every access
     * locks on the array itself.
     */
    private static final SparseArray<JSONObject> taskSettings = new SparseArray<>();
    /**
     * Values from setBoolean; getSettings lays them over the host's JSON on every read.
     */
    private static final JSONObject overrides = new JSONObject();
    /**
     * Shared instance with no task JSON, created lazily; reload clears it so the next getGlobal
     * builds a new one.
     */
    private static volatile DownloadConfig global;

    private final JSONObject task;

    private DownloadConfig(JSONObject task) {
        this.task = task;
    }

    public static DownloadConfig getGlobal() {
        if (global == null) {
            global = new DownloadConfig(null);
        }
        return global;
    }

    public static DownloadConfig getInstance() {
        return getGlobal();
    }

    public static DownloadConfig getConfig() {
        return getGlobal();
    }

    public static DownloadConfig obtainGlobal() {
        return getGlobal();
    }

    public static JSONObject getGlobalJson() {
        return getSettings();
    }

    public static JSONObject getGlobalSettings() {
        return getSettings();
    }

    /** The global settings, with the values set in this process over them. */
    public static JSONObject getSettings() {
        JSONObject settings = DownloadFacade.getSettingsJson();
        // With no overrides, the provider's object is returned as it is. Otherwise a copy is made
        // by reparsing its text, so the overrides are never written into the host's object.
        if (overrides.length() == 0) {
            return settings;
        }
        try {
            JSONObject merged = new JSONObject(settings.toString());
            for (java.util.Iterator<String> it = overrides.keys(); it.hasNext(); ) {
                String key = it.next();
                merged.put(key, overrides.opt(key));
            }
            return merged;
        } catch (Exception e) {
            return settings;
        }
    }

    public static void setBoolean(String key, boolean value) {
        try {
            overrides.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public static void reload() {
        global = null;
    }

    public static void addTaskSetting(int id, JSONObject settings) {
        synchronized (taskSettings) {
            // A null settings object unregisters the id, so obtain(id) falls back to the global
            // instance.
            if (settings == null) {
                taskSettings.remove(id);
            } else {
                taskSettings.put(id, settings);
            }
        }
    }

    public static DownloadConfig obtain(int id) {
        JSONObject settings;
        synchronized (taskSettings) {
            settings = taskSettings.get(id);
        }
        // Each call that finds task JSON builds a new wrapper around that same JSONObject.
        return settings == null ? getGlobal() : new DownloadConfig(settings);
    }

    public static DownloadConfig obtain(JSONObject settings) {
        return settings == null ? getGlobal() : new DownloadConfig(settings);
    }

    public static DownloadConfig obtain(DownloadInfo info) {
        if (info == null) {
            return getGlobal();
        }
        JSONObject settings;
        synchronized (taskSettings) {
            settings = taskSettings.get(info.getId());
        }
        // When the table has no entry for the id, the settings string that DownloadTask.download
        // saved on the DownloadInfo is parsed and registered, so later obtain(id) calls find it. A
        // string that fails to parse is ignored, and the global settings apply.
        if (settings == null && info.getDownloadSettingString() != null) {
            try {
                settings = new JSONObject(info.getDownloadSettingString());
                addTaskSetting(info.getId(), settings);
            } catch (Exception ignored) {
            }
        }
        return obtain(settings);
    }

    public static DownloadConfig of(int id) {
        return obtain(id);
    }

    public static DownloadConfig forId(int id) {
        return obtain(id);
    }

    public static DownloadConfig forTask(int id) {
        return obtain(id);
    }

    public static DownloadConfig getConfig(int id) {
        return obtain(id);
    }

    public static DownloadConfig getInstance(int id) {
        return obtain(id);
    }

    private Object value(String key) {
        // A key present in the task JSON wins even when its value is JSON null. Only a missing key
        // falls through to getSettings().
        if (task != null && task.has(key)) {
            return task.opt(key);
        }
        return getSettings().opt(key);
    }

    private JSONObject holder(String key) {
        JSONObject o = new JSONObject();
        try {
            // putOpt skips a null value and leaves the holder empty, so the opt call then returns
            // its fallback: optInt("x", 5) with x absent from every layer gives 5, while a stored
            // string "7" gives 7.
            o.putOpt(key, value(key));
        } catch (Exception ignored) {
        }
        return o;
    }

    public int optInt(String key) {
        return optInt(key, 0);
    }

    public int optInt(String key, int fallback) {
        return holder(key).optInt(key, fallback);
    }

    public long optLong(String key, long fallback) {
        return holder(key).optLong(key, fallback);
    }

    public double optDouble(String key, double fallback) {
        return holder(key).optDouble(key, fallback);
    }

    public boolean optBoolean(String key) {
        return optBoolean(key, false);
    }

    public boolean optBoolean(String key, boolean fallback) {
        Object v = value(key);
        // A numeric value counts as true only when its int value is 1, so 1 gives true and 0 or 2
        // give false. Strings and booleans go through org.json's optBoolean instead.
        if (v instanceof Number) {
            return ((Number) v).intValue() == 1;
        }
        return holder(key).optBoolean(key, fallback);
    }

    public String optString(String key) {
        return holder(key).optString(key);
    }

    public JSONObject optJSONObject(String key) {
        Object v = value(key);
        // Any other type, including a string holding JSON text, gives null rather than being
        // parsed.
        return v instanceof JSONObject ? (JSONObject) v : null;
    }

    public JSONArray optJSONArray(String key) {
        Object v = value(key);
        return v instanceof JSONArray ? (JSONArray) v : null;
    }

    public int getInt(String key) {
        return optInt(key);
    }

    public int getInt(String key, int fallback) {
        return optInt(key, fallback);
    }

    public int getIntValue(String key) {
        return optInt(key);
    }

    public long getLong(String key, long fallback) {
        return optLong(key, fallback);
    }

    public double getDouble(String key, double fallback) {
        return optDouble(key, fallback);
    }

    public boolean getBoolean(String key) {
        return optBoolean(key);
    }

    public boolean getBoolean(String key, boolean fallback) {
        return optBoolean(key, fallback);
    }

    public String getString(String key) {
        return optString(key);
    }

    public String getString(String key, String fallback) {
        return holder(key).optString(key, fallback);
    }

    public JSONObject getJsonObject(String key) {
        return optJSONObject(key);
    }
}
