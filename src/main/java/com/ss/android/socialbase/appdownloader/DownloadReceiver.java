/*
 * Routes system broadcasts into download work. Two actions schedule DownloadHandlerService with
 * the same action after a 2-second delay; the first action does so only when the app config is
 * absent or enabled. Two other actions carry a package URI. For those, the receiver informs the
 * delete callback on the executor, then finds the first succeeded download of one MIME type whose
 * package matches. It updates that task's listener, notification entry and install manager, and a
 * second later cleans up a redirected save path.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.depend.AppConfig;
import com.ss.android.socialbase.appdownloader.depend.DeleteCallback;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.BaseNotification;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import decoder.StringDecoder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadReceiver extends BroadcastReceiver {
    private static final String logTag = "";

    /**
     * Bound to the main looper, so posting from an executor thread works even when that thread has
     * no looper of its own.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Context context, final Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        AppConfig appConfig = AppDownloadManager.getInstance().getAppConfig();
        // A null app config counts as enabled.
        if (action.equals(StringDecoder.decode("", ""))
                && (appConfig == null || appConfig.isEnabled())) {
            if (DownloadLogger.isDebug()) {
                DownloadLogger.d(logTag, StringDecoder.decode("", ""));
            }
            startDownloadService(context, action);
        } else if (action.equals(StringDecoder.decode("", ""))) {
            if (DownloadLogger.isDebug()) {
                DownloadLogger.d(logTag, StringDecoder.decode("", ""));
            }
            startDownloadService(context, action);
        } else if (action.equals(StringDecoder.decode("", ""))
                || action.equals(StringDecoder.decode("", ""))) {
            DownloadFacade.getDefaultExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // The package name is the scheme-specific part of the data URI, and an intent
                    // without data is ignored. The callback is told about every such broadcast,
                    // even when no task matches.
                    Uri data = intent.getData();
                    if (data == null) {
                        return;
                    }
                    String packageName = data.getSchemeSpecificPart();
                    DeleteCallback callback = AppDownloadManager.getInstance().getCallback();
                    if (callback != null) {
                        callback.onPackageRemoved(context, packageName);
                    }
                    List<DownloadInfo> downloadInfoList = Downloader.getInstance(context).getSuccessedDownloadInfosWithMimeType(StringDecoder.decode("", ""));
                    if (downloadInfoList == null) {
                        return;
                    }

                    for (DownloadInfo info : downloadInfoList) {
                        if (info == null) {
                            continue;
                        }
                        if (DownloadAppUtils.isPackageMatch(info, packageName)) {
                            DownloadNotificationListener downloadNotificationListener = Downloader.getInstance(context).getDownloadNotificationEventListener(info.getId());
                            // Event 9 goes to the listener only when the listener's name matches
                            // the current process name.
                            if (downloadNotificationListener != null && DownloadUtils.isSameProcessName(downloadNotificationListener.getName())) {
                                downloadNotificationListener.onNotificationEvent(9, info, packageName, "");
                            }
                            BaseNotification baseNotification = NotificationTracker.getInstance().getEntry(info.getId());
                            if (baseNotification != null) {
                                baseNotification.onStatusUpdated(null, false);
                            }
                            // The install manager is called only when this config value is exactly
                            // 1; the default is 0.
                            boolean useEnhancedActivity = DownloadConfig.getConfig(info.getId()).getInt(StringDecoder.decode("", ""), 0) == 1;
                            if (useEnhancedActivity) {
                                UnknownSourceInstallManager.getInstance().onDownloadRequested(info, packageName);
                            }
                            // The cleanup waits 1000 ms on the main handler, then moves back to
                            // the executor for the file work. Throwables there are printed rather
                            // than propagated.
                            DownloadReceiver.this.handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DownloadFacade.getDefaultExecutor().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (info.isSavePathRedirected()) {
                                                    DownloadUtils.cleanupRedirectedSavePath(info);
                                                }
                                            } catch (Throwable t) {
                                                t.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            }, 1000);
                            // Only the first matching task is handled.
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Does nothing unless the facade's auto-refresh flag is set. Otherwise it schedules a start of
     * DownloadHandlerService 2000 ms later, carrying the same action so handleIntent dispatches on
     * it. A failing startService call is caught and printed.
     */
    private void startDownloadService(final Context context, final String action) {
        if (!DownloadFacade.needAutoRefreshUnsuccess()) {
            return;
        }
        DownloadFacade.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(context, DownloadHandlerService.class);
                    intent.setAction(action);
                    context.startService(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, 2000, TimeUnit.MILLISECONDS);
    }

}
