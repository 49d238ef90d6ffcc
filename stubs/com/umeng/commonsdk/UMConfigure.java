package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for UMeng's common SDK (com.umeng.umsdk:common, not served): an analytics service, not rebuilt.
 * It keeps what init is given and answers getOaid with the device's OAID, which this host has none of
 * unless a test sets {@link #deviceOaid}.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    /** The OAID the device reports; null: the device has none. */
    public static String deviceOaid;

    public static String appKey;
    public static String channel;
    public static int deviceType;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
    }

    public static void getOaid(Context context, OaidCallback callback) {
        callback.onOaid(deviceOaid);
    }
}
