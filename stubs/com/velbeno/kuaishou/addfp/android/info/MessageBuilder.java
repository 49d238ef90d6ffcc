// Stand-in for the KS device-fingerprint module's value helpers (not served): values for the device JSON, a system
// property by name, and an error's description.
package com.velbeno.kuaishou.addfp.android.info;

public final class MessageBuilder {

    private MessageBuilder() {
    }

    public static String encodeValue(String value) {
        return value == null ? "" : value;
    }

    public static String resolveValue(String name) {
        return System.getProperty(name, "");
    }

    public static String describeError(Throwable error) {
        return error.getClass().getName() + ": " + error.getMessage();
    }
}
