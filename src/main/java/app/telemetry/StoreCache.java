package app.telemetry;

import com.bytedance.applog.store.kv.IKVStore;

import app.log.Logger2;

/** The config's store with the logger it reports to. */
public class StoreCache {

    public final IKVStore store;
    public final Logger2 logger;

    public StoreCache(IKVStore store, Logger2 logger) {
        this.store = store;
        this.logger = logger;
    }
}
