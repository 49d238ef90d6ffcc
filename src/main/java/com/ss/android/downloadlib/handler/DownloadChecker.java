package com.ss.android.downloadlib.handler;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.DownloadExecutors;
import com.ss.android.downloadlib.MainHandlerProvider;

/** After a delay, brings the app back and tells whether it came to the front (the user left the installer). */
public class DownloadChecker {
    public void check(final DownloadAdInfo adInfo, final BooleanCallback callback, int delayMillis) {
        Runnable wait = () -> MainHandlerProvider.getInstance().getHandler().post(() -> InstallPollHandler.waitForInstall(adInfo, callback));
        if (delayMillis <= 0) {
            wait.run();
        } else {
            DownloadExecutors.getInstance().scheduleDelayed(wait, delayMillis);
        }
    }
}
