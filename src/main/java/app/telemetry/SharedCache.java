/*
 * Static entry points to a config map shared through SharedConfigCache, plus a timed read of the
 * device id from a key-value store. loadConfigMap gets the per-context cache from the factory and
 * starts a load. If the static map is still null, it waits briefly on the cache's lock before
 * reading it. setCallback, refresh and the listener setters act on the same static state, and both
 * loaders log their elapsed time at level 1.
 */
package app.telemetry;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.descriptor.IdCallback;
import codec.StringCodec;
import app.log.DefaultLogger;
import text.MessageBuilder;

import com.bytedance.applog.store.kv.IKVStore;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class SharedCache {
	
    @WorkerThread
    public static String loadStoreJson(IKVStore iStore) {
        // elapsedRealtime is monotonic, so the logged duration is unaffected by wall-clock
        // changes.
        long ts = SystemClock.elapsedRealtime();
        String v = DeviceIdProvider.deviceIdProvider.get(iStore);
        long et = SystemClock.elapsedRealtime() - ts;
        DefaultLogger.getLogger().logLevelAlt(1, StringCodec.decode("", "") + et + StringCodec.decode("", ""));
        return v;
    }

    @WorkerThread
    @Nullable
    public static Map loadConfigMap(@NonNull Context ctx) {
        long ts = SystemClock.elapsedRealtime();
        SharedConfigCache cacheFacade = factory.get(ctx);
        Map<String, String> map = null;
        // When the cache is not supported, nothing is loaded and null is returned.
        if (cacheFacade.supported) {
            cacheFacade.load();
            // The default wait is 100 ms. It becomes 200 ms below when the provider's name matches
            // a decoded value, compared ignoring case.
            long timeout = 100L;
            DefaultLogger.getLogger().logLevelAlt(1, MessageBuilder.build("", "", new StringBuilder(), 100L));
            if (SharedConfigCache.configMap == null) {
                // wait up to the timeout for a pending load before reading the cached map
                long n1 = SystemClock.elapsedRealtime();
                boolean tryLock = false;
                try {
                    String name = cacheFacade.provider != null ? cacheFacade.provider.getName() : null;
                    if (StringCodec.decode("", "").equalsIgnoreCase(name)) {
                        timeout = 200L;
                    }
                    // tryLock gives up after the timeout instead of blocking. The map is read
                    // afterwards either way, so the result can still be null.
                    tryLock = cacheFacade.lock.tryLock(timeout, TimeUnit.MILLISECONDS);
                    long n2 = SystemClock.elapsedRealtime() - n1;
                    DefaultLogger.getLogger().logLevelAlt(1, StringCodec.decode("", "") + tryLock
                            + StringCodec.decode("", "") + n2
                            + StringCodec.decode("", ""));
                } catch (Throwable t) {
                    // Interruption or any other failure while waiting is logged and swallowed, and
                    // the code still falls through to read the map.
                    DefaultLogger.getLogger().logLevelThrowable(1, StringCodec.decode("", ""), t);
                } finally {
                    // Release only after a successful tryLock, so a timed-out or failed wait never
                    // releases a lock this thread does not hold.
                    if (tryLock) {
                        cacheFacade.lock.unlock();
                    }
                }
            }
            DefaultLogger.getLogger().logLevelAlt(1, StringCodec.decode("", ""), SharedConfigCache.configMap);
            map = SharedConfigCache.configMap;
        }
        long et = SystemClock.elapsedRealtime() - ts;
        DefaultLogger.getLogger().logLevelAlt(1, StringCodec.decode("", "") + et + StringCodec.decode("", ""));
        return map;
    }

    @Nullable
    @AnyThread
    public static String getOptString(@Nullable JSONObject jo) {
        if (jo != null) {
            // With a null fallback, an absent key yields null rather than an empty string.
            return jo.optString(StringCodec.decode("", ""), null);
        }
        return null;
    }
    
    /**
     * Builds SharedConfigCache instances from the first argument handed to factory.get, cast to
     * Context.
     */
    public static Factory<SharedConfigCache> factory;

    static {
        factory = new Factory<SharedConfigCache>() {
            @Override
            public SharedConfigCache create(Object[] params) {
                return new SharedConfigCache((Context) params[0]);
            }
        };
    }

    @AnyThread
    public static void setCallback(@Nullable ConfigMapCallback callback) {
        // Registering delivers an already loaded map at once, so a late subscriber does not wait
        // for the next load. The static field is read back, so passing null clears the callback
        // and nothing is delivered.
        SharedConfigCache.callback = callback;
        Map<String, String> m = SharedConfigCache.configMap;
        if (m != null) {
            ConfigMapCallback current = SharedConfigCache.callback;
            if (current != null) {
                current.onConfigMap(m);
            }
        }
    }
    @AnyThread
    public static void setConfigListener(@Nullable IdCallback ISignListener) {
        SharedConfigCache.setConfigListener(ISignListener);
    }

    @AnyThread
    public static void refresh(@NonNull Context ctx) {
        DefaultLogger.getLogger().logLevelAlt(1, StringCodec.decode("", ""), new Object[0]);
        // Starts a load on the same factory-supplied cache that loadConfigMap reads.
        factory.get(ctx).load();
    }

    public static void setLoadListener(IdCallback ISignListener) {
        SharedConfigCache.setLoadListener(ISignListener);
    }
}
