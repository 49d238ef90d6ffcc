/*
 * Brings the app to the front on Android Q and later when it is in the background, runs the guide,
 * and retries once when the app returns if it is still not in front. The flag is set only when the
 * bring-to-front call changed the state. The retry uses a one-shot foreground listener that
 * re-runs the guide only if the package check fails.
 */
package com.ss.android.downloadlib.handler;

import android.os.Build;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.guide.install.InstallCallback;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;

import StringKeys.StringDecoder;

public class InstallGuideHandler {

    /**
     * 切回前台并检查安装是否完成
     */
    public static void handleInstallGuide(final DownloadAdInfo adInfo, @NonNull final InstallCallback guide) {
        // Foreground state is sampled before and after bringAppToFront, so the difference shows
        // whether that call moved the app forward.
        boolean hasForeground = ForegroundMonitor.getInstance().isForeground();
        if (!hasForeground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PackageUtils.bringAppToFront();
        }
        boolean isForeground = ForegroundMonitor.getInstance().isForeground();
        // Only a background-to-foreground transition sets installed; an app already in front
        // leaves the flag as it was.
        if (!hasForeground && isForeground && adInfo != null) {
            adInfo.setInstalled(true);
        }
        guide.execute();
        DownloadLogger.log(StringDecoder.a("", ""), StringDecoder.a("", "") + isForeground);
        if (!isForeground) {
            ForegroundMonitor.getInstance().addListener(new ForegroundMonitor.ForegroundListener() {
                @Override
                public void onForeground() {
                    DownloadLogger.log(StringDecoder.a("", ""), StringDecoder.a("", ""));
                    // The listener removes itself on its first foreground event, so the follow-up
                    // runs at most once.
                    ForegroundMonitor.getInstance().removeListener(this);

                    // The follow-up needs a non-null adInfo and a false canInstallAd. It then
                    // marks the check complete, reports an event and runs the guide a second time.
                    if (adInfo != null && !PackageUtils.canInstallAd(adInfo)) {
                        adInfo.setCheckComplete(true);
                        AdEventReporter.getInstance().sendSimpleEvent(StringDecoder.a("", ""), adInfo);
                        guide.execute();
                    }
                }

                @Override
                public void onBackground() {

                }
            });
        }

    }

}
