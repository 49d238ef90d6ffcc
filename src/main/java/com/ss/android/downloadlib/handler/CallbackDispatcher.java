/*
 * Keeps one shared listener that records when the app last came to the foreground, and reports a
 * yes/no result after a delay. The instance registers itself with ForegroundMonitor when it is
 * created, and from then on each foreground event updates the stored timestamp. Each check
 * schedules a delayed task on DownloadExecutors. When the task runs, it passes false if the app is
 * foreground-active and that timestamp is older than the delay, and true otherwise.
 */
package com.ss.android.downloadlib.handler;

import com.ss.android.downloadlib.DownloadExecutors;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;

import StringKeys.StringDecoder;

/**
 * 记录应用回到前台的时间，并在延时后回调前台检查结果
 */
public class CallbackDispatcher implements ForegroundMonitor.ForegroundListener {
    /**
     * Wall-clock millis of the latest onForeground call; it is 0 until the first one, so the
     * elapsed time then is the whole epoch time and exceeds any delay.
     */
    private long backgroundTime = 0;

    @Override
    public void onForeground() {
        backgroundTime = System.currentTimeMillis();
    }

    @Override
    public void onBackground() {

    }

    private CallbackDispatcher() {
        // Runs once, when the holder initializes INSTANCE, so exactly one listener is registered.
        ForegroundMonitor.getInstance().addListener(this);
    }

    public static class SingletonHolder {
        /**
         * Created on first access to the holder; JVM class initialization makes it a single
         * instance.
         */
        private static CallbackDispatcher INSTANCE = new CallbackDispatcher();

        public static CallbackDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static CallbackDispatcher getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 使用setting中的延时检查.
     *
     * @param booleanCallback 检查回调
     */
    public void checkWithDefaultDelay(final BooleanCallback booleanCallback) {
        if (booleanCallback == null) {
            return;
        }
        // Configured value with a 1200 ms default; a configured 0 or -5 is also replaced with 1200
        // below.
        int defaultDelay = DownloadSdk.getSettings().optInt(StringDecoder.a("", ""), 1200);
        if (defaultDelay <= 0) {
            defaultDelay = 1200;
        }
        checkWithDelay(booleanCallback, defaultDelay);

    }

    public void checkWithDelay(final BooleanCallback callback, final long delayMillis) {
        if (callback == null) {
            return;
        }
        DownloadExecutors.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                // Example with delay 1200: a foreground event 3000 ms before the run gives 3000 >
                // 1200, so false; an event 500 ms before gives true.
                if (ForegroundMonitor.getInstance().isForegroundActive()
                        && System.currentTimeMillis() - backgroundTime > delayMillis) {
                    callback.onResult(false);
                } else {
                    callback.onResult(true);
                }

            }
        }, delayMillis);
    }


    public void check(final BooleanCallback booleanCallback) {
        // Fixed 5000 ms that ignores the settings value.
        checkWithDelay(booleanCallback, 5000L);
    }


}
