// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog.store.kv;

/** How the stores are kept: plain, or encrypted with an AES key (a key derived from the store when none is given). */
public class KVStoreConfig {

    public static final KVStoreConfig DEFAULT_CONFIG = new KVStoreConfig(false, null);

    private final boolean securityMode;
    private final String aesKey;

    public KVStoreConfig(boolean securityMode, String aesKey) {
        this.securityMode = securityMode;
        this.aesKey = aesKey;
    }

    public boolean isSecurityMode() {
        return securityMode;
    }

    public String getAesKey() {
        return aesKey;
    }
}
