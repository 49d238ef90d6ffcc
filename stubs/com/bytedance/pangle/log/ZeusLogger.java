// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): its logger, over android.util.Log.
package com.bytedance.pangle.log;

import android.util.Log;

public final class ZeusLogger {
    private static boolean debug;

    private ZeusLogger() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void errReport(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errReport(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
