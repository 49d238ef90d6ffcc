/*
 * Filters messages by one static level before passing them to android.util.Log. Every helper goes
 * through print, which drops messages below the level, turns a null message into an empty one,
 * appends the stack trace of a throwable and uses "DownloadLogger" when the tag is missing. The
 * level starts at INFO, so debug and verbose calls print nothing until setLogLevel lowers it. The
 * named pairs such as d/debug/log and e/error/logError differ only in name.
 */
package com.ss.android.socialbase.downloader.logger;

import android.util.Log;

/**
 * The engine's log: Android's log under one level, set by the download service.
 */
public class DownloadLogger {

    /**
     * Android priorities ascend from VERBOSE 2 through DEBUG 3, INFO 4 and WARN 5 to ERROR 6;
     * messages with a lower priority than this are dropped.
     */
    private static int logLevel = Log.INFO;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    /**
     * True only when the level is DEBUG or VERBOSE, so it is false at the INFO default.
     */
    public static boolean isDebug() {
        return logLevel <= Log.DEBUG;
    }

    /**
     * Same answer as isDebug, as is isEnabled.
     */
    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    private static void print(int level, String tag, String msg, Throwable t) {
        // Example: at the INFO level 4, a d() call at DEBUG 3 is dropped, while w() at WARN 5 is
        // printed.
        if (level < logLevel) {
            return;
        }
        if (msg == null) {
            msg = "";
        }
        if (t != null) {
            msg = msg + '\n' + Log.getStackTraceString(t);
        }
        // A null or empty tag falls back to "DownloadLogger".
        Log.println(level, tag == null || tag.isEmpty() ? "DownloadLogger" : tag, msg);
    }

    public static void v(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, null, msg, null);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void log(String msg) {
        print(Log.DEBUG, null, msg, null);
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null);
    }

    public static void i(String msg) {
        print(Log.INFO, null, msg, null);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void logInfo(String tag, String msg) {
        print(Log.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }

    public static void logError(String tag, String msg) {
        print(Log.ERROR, tag, msg, null);
    }
}
