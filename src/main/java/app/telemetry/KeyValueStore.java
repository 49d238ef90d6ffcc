package app.telemetry;

import android.os.Handler;
import android.os.Looper;

/** A store of string values and string arrays; a removal goes on to the next store of the chain. */
public abstract class KeyValueStore {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public KeyValueStore next;

    public abstract void putValue(String key, String value);

    public abstract String getValue(String key);

    public abstract void putValues(String key, String[] values);

    public abstract String[] getValues(String key);

    public void removeValue(String key) {
        if (next != null) {
            next.removeValue(key);
        }
    }
}
