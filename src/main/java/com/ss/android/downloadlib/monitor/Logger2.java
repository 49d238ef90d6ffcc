/*
 * A singleton AppLogger that packs error, throwable and warning reports into JSON and hands them
 * to the default config's handleFallback, with levels 3, 1 and 2. Each report first checks a
 * switch in the SDK settings and does nothing unless it reads 1. When feedback is true and the app
 * is debuggable, a DownloadLogException is thrown at the call site instead, so that report is
 * never sent.
 */
package com.ss.android.downloadlib.monitor;

import android.text.TextUtils;
import android.util.Log;

import com.ss.android.download.api.config.AppLogger;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.appdownloader.security.EmulatorDetector;

import codec.StringDecoder;

import org.json.JSONObject;

public class Logger2 implements AppLogger {

    /**
     * 持有单例的静态内部类
     */
    public static class LoggerHolder {
        /**
         * Created when LoggerHolder is first initialised, which the JVM does on the first
         * getInstance call and only once.
         */
        private static Logger2 instance = new Logger2();

        /**
         * 返回单例对象
         *
         * @return Logger2单例
         */
        public static Logger2 getInstance() {
            return instance;
        }
    }

    /**
     * 外漏的获取单例对象的方法
     */
    public static Logger2 getInstance() {
        return LoggerHolder.getInstance();
    }

    public void reportError(String content) {
        reportError(true, content);
    }

    public void reportError(boolean feedback, String content) {
        if (isLogDisabled()) {
            return;
        }
        // Only reports with feedback true can throw in a debuggable app; with feedback false they
        // are always just sent.
        if (feedback) {
            throwIfDebug(new RuntimeException(content));
        }

        JSONObject log = new JSONObject();
        PackageUtils.putJsonSafely(log, StringDecoder.decode("", ""), content);
        // The trace comes from a new Throwable, so it shows where reportError was called, not
        // where any error began.
        PackageUtils.putJsonSafely(log, StringDecoder.decode("", ""), getStackTrace(new Throwable()));
        DownloadSdk.getDefaultConfig().handleFallback(StringDecoder.decode("", ""), 3, log);
    }

    @Override
    public void reportThrowable(Throwable throwable, String content) {
        reportThrowable(true, throwable, content);
    }

    public void reportThrowable(boolean feedback, Throwable e, String content) {
        if (isLogDisabled()) {
            return;
        }
        // A null throwable is replaced so that the message, the stack trace and the debug wrap all
        // have an object to use.
        if (e == null) {
            e = new Throwable();
        }
        if (feedback) {
            throwIfDebug(e);
        }

        JSONObject log = new JSONObject();
        // Empty or null content falls back to the throwable's message, which may itself be null.
        PackageUtils.putJsonSafely(log, StringDecoder.decode("", ""), TextUtils.isEmpty(content) ? e.getMessage() : content);
        PackageUtils.putJsonSafely(log, StringDecoder.decode("", ""), Log.getStackTraceString(e));
        DownloadSdk.getDefaultConfig().handleFallback(StringDecoder.decode("", ""), 1, log);
    }

    private void throwIfDebug(Throwable e) {
        if (EmulatorDetector.isDebuggable(DownloadSdk.getContext())) {
            // Callers declare no throws clause, so DownloadLogException must be unchecked and goes
            // straight up to whoever called the report method.
            throw new DownloadLogException(e);
        }
    }

    private boolean isLogDisabled() {
        // A missing key counts as 1, so logging stays on unless the setting holds another value;
        // for example, 0 turns it off.
        int userTNCSwitch = DownloadSdk.getSettings().optInt(StringDecoder.decode("", ""), 1);
        if (userTNCSwitch != 1) {
            return true;
        }
        return false;
    }

    public void reportWarning(String content) {
        reportWarning(true, content);
    }

    public void reportWarning(boolean feedback, String content) {
        if (isLogDisabled()) {
            return;
        }
        if (feedback) {
            throwIfDebug(new RuntimeException(content));
        }

        JSONObject log = new JSONObject();
        PackageUtils.putJsonSafely(log, StringDecoder.decode("", ""), content);
        PackageUtils.putJsonSafely(log, StringDecoder.decode("", ""), getStackTrace(new Throwable()));
        DownloadSdk.getDefaultConfig().handleFallback(StringDecoder.decode("", ""), 2, log);
    }

    /**
     * Returns null if getStackTraceString throws, and that null is then passed on to
     * putJsonSafely.
     */
    public static String getStackTrace(Throwable throwable) {
        try {
            return Log.getStackTraceString(throwable);
        } catch (Exception ignored) {
        }
        return null;
    }

}
