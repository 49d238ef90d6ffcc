// Stand-in for the ByteDance AppLog SDK type of this name (com.bytedance.applog, not served): only the members the
// telemetry code calls.
package com.bytedance.applog.encryptor;

/**
 * The SDK's own payload cipher is native code of its maker and is not rebuilt: this stand-in hands back the first
 * len bytes as they are, so that the local collector reads the payload.
 */
public final class EncryptorUtil {

    private EncryptorUtil() {
    }

    public static byte[] a(byte[] data, int len) {
        return data == null ? null : java.util.Arrays.copyOf(data, len);
    }
}
