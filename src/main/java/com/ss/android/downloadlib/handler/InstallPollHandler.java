/*
 * Works out whether bringing the app to the front moved it out of the background, tells the
 * callback, and starts a poll chain. Each poll reschedules itself on DownloadExecutors until the
 * package check passes or the remaining count reaches zero. If the app is still in the background,
 * a one-shot foreground listener compares the time spent away with a wait window and a timeout. It
 * then reports one of two events and may start a second poll chain. Every interval, count, timeout
 * and switch comes from the per-ad config from DownloadSettings.resolveConfig, and the switches
 * count as on only when equal to 1.
 */
package com.ss.android.downloadlib.handler;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadExecutors;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;

import StringKeys.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安装状态轮询处理类：等待应用回到前台，并按配置轮询安装结果
 */
public class InstallPollHandler {

    private static Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * 按配置间隔轮询安装结果，已安装则上报，否则在剩余次数内继续轮询。
     */
    private static void pollInstallStatus(@NonNull final DownloadAdInfo adInfo, final int remain) {
        // remain is the number of attempts left; zero or less ends the chain. With the defaults of
        // 10 and 1 s, that gives up to ten checks about a second apart.
        if (remain <= 0) {
            return;
        }
        int delaySecond = readPollIntervalSec(adInfo);
        DownloadExecutors.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                // On success it reports an extra field of 1 if the installed flag is set and 2
                // otherwise, then stops. Otherwise it recurses with one fewer attempt.
                if (PackageUtils.isInstalledOutdated(adInfo.getPackageName())) {
                    final JSONObject json = new JSONObject();
                    try {
                        json.putOpt(StringDecoder.a("", ""), adInfo.getInstalled() ? 1 : 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.a("", ""), json, adInfo);
                } else {
                    startPolling(adInfo, remain - 1);
                }
            }
        }, delaySecond * 1000);
    }

    public static void startPolling(DownloadAdInfo adInfo, int remain) {
        pollInstallStatus(adInfo, remain);
    }

    public static void waitForInstall(final DownloadAdInfo adInfo, @NonNull final BooleanCallback callback) {

        boolean wasForeground = ForegroundMonitor.getInstance().isForeground();
        if (!wasForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PackageUtils.bringAppToFront();
        }
        boolean curForeground = ForegroundMonitor.getInstance().isForeground();
        //是否由后台切换到了前台
        boolean movedToForeground = !wasForeground && curForeground;
        if (adInfo != null) {
            // Overwritten with the transition result, so a false here clears an earlier true.
            adInfo.setInstalled(movedToForeground);
        }
        // Called synchronously, before polling starts, and also when adInfo is null.
        callback.onResult(movedToForeground);
        if (adInfo == null) {
            return;
        }
        // Polling starts at once whether or not the app is in front; the listener path below can
        // start another chain.
        pollInstallStatus(adInfo, getPollCount(adInfo));

        // Already in front, so there is no return event to wait for.
        if (curForeground) {
            return;
        }

        //监听应用回到前台。
        final long startTime = System.currentTimeMillis();
        ForegroundMonitor.getInstance().addListener(new ForegroundMonitor.ForegroundListener() {

            @Override
            public void onForeground() {
                ForegroundMonitor.getInstance().removeListener(this);
                // Runs on a worker, so elapsed time is measured when the task runs, not at the
                // foreground event itself.
                DownloadExecutors.getInstance().executeWorker(new Runnable() {
                    @Override
                    public void run() {
                        boolean alreadyInstalled = PackageUtils.isInstalledOutdated(adInfo.getPackageName());
                        long duration = getWaitMillis(adInfo);
                        // Nothing happens only when the package is installed and more time than
                        // the wait window has passed. Example with 3000 ms wait and 300000 ms
                        // timeout: not installed and back after 10 s gives 10000 ≤ 300000, so the
                        // success path runs; back after 6 min sends only the timeout event.
                        if (!alreadyInstalled || duration >= System.currentTimeMillis() - startTime) {
                            long maxTimeOut = getPollTimeout(adInfo);
                            if (System.currentTimeMillis() - startTime > maxTimeOut) {
                                AdEventReporter.getInstance().sendSimpleEvent(StringDecoder.a("", ""), adInfo);
                            } else {
                                adInfo.setInstalled(true);
                                AdEventReporter.getInstance().sendSimpleEvent(StringDecoder.a("", ""), adInfo);
                                callback.onResult(true);
                                startPolling(adInfo, getPollCount(adInfo));
                            }
                        }
                    }
                });

            }

            @Override
            public void onBackground() {

            }
        });
    }


    public static boolean isInstallPlanEnabled(DownloadAdInfo adInfo) {
        // Uses getInt with no fallback, unlike the optInt and optLong readers below.
        int refollowSwitch = DownloadSettings.resolveConfig(adInfo).getInt(StringDecoder.a("", ""));
        return refollowSwitch == 1;
    }


    public static boolean isAutoOpenEnabled(DownloadAdInfo adInfo) {
        int openSwitch = DownloadSettings.resolveConfig(adInfo).getInt(StringDecoder.a("", ""));
        return openSwitch == 1;
    }

    /**
     * 读取超时时间（毫秒），默认5分钟
     */
    private static long readPollTimeout(DownloadAdInfo adInfo) {
        // Default is 300000 ms.
        long millis = DownloadSettings.resolveConfig(adInfo).optLong(StringDecoder.a("", ""), 5 * 60 * 1000L);
        return millis;
    }

    public static boolean isPollEnabled(DownloadAdInfo adInfo) {
        int intervalSwitch = DownloadSettings.resolveConfig(adInfo).getInt(StringDecoder.a("", ""));
        return intervalSwitch == 1;
    }

    /**
     * 读取轮询间隔（秒），默认1秒
     */
    private static int readPollIntervalSec(DownloadAdInfo adInfo) {
        // The value is in seconds; pollInstallStatus multiplies it by 1000.
        return DownloadSettings.resolveConfig(adInfo).optInt(StringDecoder.a("", ""), 1);
    }


    /**
     * 读取轮询次数，默认10次
     */
    private static int readPollCount(DownloadAdInfo adInfo) {
        return DownloadSettings.resolveConfig(adInfo).optInt(StringDecoder.a("", ""), 10);
    }

    public static long getPollTimeout(DownloadAdInfo adInfo) {
        return readPollTimeout(adInfo);
    }

    public static boolean isResultEnabled(DownloadAdInfo adInfo) {
        int resultSwitch = DownloadSettings.resolveConfig(adInfo).getInt(StringDecoder.a("", ""));
        return resultSwitch == 1;
    }


    //读取等待时长（毫秒），默认3秒。
    public static long getWaitMillis(DownloadAdInfo adInfo) {
        if (adInfo == null) {
            return 3 * 1000;
        }
        // Config value in seconds times 1000; the default 3 gives 3000, the same as a null adInfo.
        return DownloadSettings.resolveConfig(adInfo).optInt(StringDecoder.a("", ""), 3) * 1000;
    }

    public static int getPollCount(DownloadAdInfo adInfo) {
        return readPollCount(adInfo);
    }
}
