// Stand-in for the KS device-fingerprint module's native status readers (not served): nothing is read, each is empty.
package com.velbeno.kuaishou.addfp.android.info;

public final class DeviceStatus {

    private DeviceStatus() {
    }

    public static String queryBaseInfo(boolean extra) {
        return "";
    }

    public static String queryExtendedInfo(boolean extra) {
        return "";
    }

    public static String queryAuxInfo(boolean extra) {
        return "";
    }

    public static String queryExtraInfo(boolean extra) {
        return "";
    }

    public static String queryAsyncInfo(boolean extra) {
        return "";
    }
}
