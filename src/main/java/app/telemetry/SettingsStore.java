/*
 * Persists one ProfileData as a JSON string under a single key in a key-value store obtained from
 * StoreFactory. save overwrites that string and load parses it back. Both are marked for worker
 * threads.
 */
package app.telemetry;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.log.DefaultLogger;

import com.bytedance.applog.store.kv.IKVStore;

import org.json.JSONObject;

import strings.StringDecoder;

public final class SettingsStore {
    public final IKVStore store;

    @WorkerThread
    public SettingsStore(Context context) {
        this.store = StoreFactory.getStore(context, StringDecoder.decode("", ""));
    }

    @WorkerThread
    @Nullable
    public ProfileData load() {
        // A missing or empty string returns null without any parsing.
        String userData = store.getString(StringDecoder.decode("", ""), "");
        if (!TextUtils.isEmpty(userData)) {
            try {
                JSONObject json = new JSONObject(userData);
                // An absent optional key becomes null rather than a default, which keeps "never
                // saved" apart from a saved value. A present key that is not a number falls back
                // to -1, and one that is not a boolean falls back to false.
                return new ProfileData(
                        json.optString(StringDecoder.decode("", ""), null),
                        json.optString(StringDecoder.decode("", ""), null),
                        json.has(StringDecoder.decode("", "")) ? json.optBoolean(StringDecoder.decode("", "")) : null,
                        json.has(StringDecoder.decode("", "")) ? json.optLong(StringDecoder.decode("", ""), -1) : null,
                        json.has(StringDecoder.decode("", "")) ? json.optLong(StringDecoder.decode("", ""), -1) : null,
                        json.has(StringDecoder.decode("", "")) ? json.optInt(StringDecoder.decode("", ""), -1) : null,
                        json.has(StringDecoder.decode("", "")) ? json.optLong(StringDecoder.decode("", ""), -1) : null);
            } catch (Throwable e) {
                // A parse failure is logged at level 1, and the method then falls through to
                // return null.
                DefaultLogger.getLogger().logLevelThrowable(1, StringDecoder.decode("", ""), e);
            }
        }
        return null;
    }

    @WorkerThread
    public void save(@Nullable ProfileData profileData) {
        // A null argument leaves the stored profile unchanged instead of clearing it.
        if (profileData == null)
            return;
        store.putString(StringDecoder.decode("", ""), profileData.toJson().toString());
    }
}
