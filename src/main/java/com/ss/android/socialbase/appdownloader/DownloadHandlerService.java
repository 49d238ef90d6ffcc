/*
 * Turns notification and system intents into actions on existing download tasks: each start
 * command runs handleIntent once, then the service stops itself. handleIntent reads the task id
 * from the intent and looks up the task, the shared delete callback and the per-task notification
 * listener. It then dispatches on the action string to a delete prompt, a status toggle,
 * notification cleanup or a background restart of failed tasks. handleDownloadStatus is public and
 * static, so it can be called outside the service. It acts on the task's current status: running
 * tasks are paused, paused ones resumed or restarted, succeeded ones passed to installOrNotify,
 * and failed or canceled ones restarted. Each step is reported through event codes sent to the
 * callback and listener: 5 for pause, 6 for resume, 7 for the delete prompt and 3 for the package
 * check.
 */
package com.ss.android.socialbase.appdownloader;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.appdownloader.depend.DeleteCallback;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.depend.DownloadNotifier;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.BaseNotification;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import decoder.StringDecoder;

import java.io.File;
import java.util.ArrayList;

public class DownloadHandlerService extends Service {

    /**
     * Tag for the debug log written in onStartCommand.
     */
    private static final String logTag = "";

    /**
     * Opens the delete-confirmation activity for the task and reports event 7 to the callback and
     * listener. Unlike promptDeleteIfUnhandled, it never asks the notifier first.
     * FLAG_ACTIVITY_NEW_TASK is required because a Service context has no activity task to launch
     * into.
     */
    private void promptDeleteTask(@NonNull DownloadInfo downloadInfo, DeleteCallback callback, DownloadNotificationListener downloadNotificationListener) {
        int id = downloadInfo.getId();
        Intent i = new Intent(this, DownloadTaskDeleteActivity.class);
        i.putExtra(StringDecoder.decode("", ""), id);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        // The tracker is told the download finished, and the download time is refreshed, before
        // the callbacks run, so the reported time reflects this action.
        NotificationTracker.getInstance().onDownloadFinished(id);
        downloadInfo.updateDownloadTime();
        if (callback != null) {
            callback.notifyStatus(id, 7, "", downloadInfo.getStatus(), downloadInfo.getDownloadTime());
        }
        if (downloadNotificationListener != null) {
            downloadNotificationListener.onNotificationEvent(7, downloadInfo, "", "");
        }
    }

    /**
     * Returns true only for the restart-failed actions, which hand their work to the executor.
     * Every other path returns false, including paths that did act. A null intent, an empty
     * action, or an id with no stored task (a missing extra reads as 0) ends early. The
     * ignored-notification cleanup runs before the task lookup, so it happens even when the task
     * is gone.
     */
    private boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        int downloadId = intent.getIntExtra(StringDecoder.decode("", ""), 0);
        intent.getIntExtra(StringDecoder.decode("", ""), 0);
        DeleteCallback callback = AppDownloadManager.getInstance().getCallback();
        DownloadNotificationListener downloadNotificationEventListener = Downloader.getInstance(this).getDownloadNotificationEventListener(downloadId);
        boolean hasIgnoredNotification = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
        if (hasIgnoredNotification) {
            // The notification is cancelled only when this per-task config value equals exactly 1.
            if (DownloadConfig.getConfig(downloadId).getInt(StringDecoder.decode("", "")) == 1) {
                NotificationTracker.getInstance().removeAndCancel(downloadId);
            }
        }
        DownloadInfo downloadInfo = Downloader.getInstance(this).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return false;
        }
        if (action.equals(StringDecoder.decode("", ""))) {
            promptDeleteIfUnhandled(downloadInfo, callback, downloadNotificationEventListener);
        } else if (action.equals(StringDecoder.decode("", ""))) {
            handleDownloadStatus(this, downloadInfo, callback, downloadNotificationEventListener);
        } else if (action.equals(StringDecoder.decode("", ""))) {
            // A task still in INITIALIZE is ignored for this action, so neither the toggle nor the
            // cleanup runs.
            if (downloadInfo.getStatus() == DownloadStatus.INITIALIZE) {
                return false;
            }
            handleDownloadStatus(this, downloadInfo, callback, downloadNotificationEventListener);
            // The notification is removed only if all of these hold: the task is in a final state,
            // the first config value is 0 (also the default when absent), and either the second
            // value is below 2 or the task did not fail. So when the second value is 2 or more, a
            // failed task keeps its notification.
            if (downloadInfo.isDownloadOverStatus()
                    && DownloadConfig.getConfig(downloadId).getInt(StringDecoder.decode("", ""), 0) == 0
                    && (DownloadConfig.getConfig(downloadId).getInt(StringDecoder.decode("", "")) < 2
                    || downloadInfo.getStatus() != DownloadStatus.FAILED)) {
                NotificationTracker.getInstance().onDownloadFinished(downloadId);
                NotificationTracker.getInstance().removeAndCancel(downloadId);
            }
        } else if (action.equals(StringDecoder.decode("", ""))) {
            promptDeleteTask(downloadInfo, callback, downloadNotificationEventListener);
        } else if (action.equals(StringDecoder.decode("", ""))) {
            NotificationTracker.getInstance().onDownloadFinished(downloadId);
        } else if (action.equals(StringDecoder.decode("", "")) || action.equals(StringDecoder.decode("", ""))) {
            // The restart runs on the shared executor, and exceptions are printed and swallowed
            // inside the runnable. The list names the MIME types whose failed tasks get restarted.
            DownloadFacade.getDefaultExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ArrayList<String> supportMimeType = new ArrayList<>();
                        supportMimeType.add(StringDecoder.decode("", ""));
                        supportMimeType.add(StringDecoder.decode("", ""));
                        Downloader.getInstance(DownloadFacade.getAppContext()).restartAllFailedDownloadTasks(supportMimeType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this service with the facade so later DownloadFacade.getAppContext calls, such
        // as the one in the restart runnable, can return a context.
        DownloadFacade.setContext(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        if (DownloadLogger.isDebug()) {
            DownloadLogger.v(logTag, StringDecoder.decode("", ""));
        }

        handleIntent(intent);

        // The service stops right after dispatch and does not wait for work handed to the
        // executor. START_NOT_STICKY keeps the system from recreating it with a null intent after
        // it is killed.
        stopSelf();
        return START_NOT_STICKY;
    }

    /**
     * When Wi-Fi is connected and the task is waiting to resume on Wi-Fi, that reservation is
     * stopped. Without Wi-Fi, the reservation is left in place.
     */
    private static void cancelWifiPauseReserve(Context context, DownloadInfo downloadInfo) {
        if (DownloadUtils.isWifiConnected(context.getApplicationContext())) {
            if (downloadInfo.isPauseReserveOnWifi()) {
                downloadInfo.stopPauseReserveOnWifi();
            }
        }
    }

    /**
     * Reports event 3 with status -3 and the package name read from the downloaded file, on the
     * executor. It does nothing when the task is null, when neither a callback nor a listener
     * exists, or when no file exists at savePath/name. If the app context is null or no package
     * info is found, the package name sent is empty.
     */
    private static void checkInstalledPackage(Context context, DeleteCallback callback, DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        DownloadNotificationListener downloadNotificationEventListener = Downloader.getInstance(context).getDownloadNotificationEventListener(downloadInfo.getId());
        if (callback == null && downloadNotificationEventListener == null) {
            return;
        }
        DownloadFacade.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
                    if (!file.exists()) {
                        return;
                    }
                    try {
                        Context context = DownloadFacade.getAppContext();
                        String packageName = "";
                        if (context != null) {
                            PackageInfo packageInfo = DownloadAppUtils.getCachedPackageInfo(downloadInfo, file);
                            if (packageInfo != null) {
                                packageName = packageInfo.packageName;
                            }
                        }
                        if (callback != null) {
                            callback.notifyStatus(downloadInfo.getId(), 3, packageName, -3, downloadInfo.getDownloadTime());
                        }
                        if (downloadNotificationEventListener != null) {
                            downloadNotificationEventListener.onNotificationEvent(3, downloadInfo, packageName, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The task's notifier gets the first chance at deletion; if tryDeleteTask returns true, the
     * method stops there. A missing notifier, or one that throws, counts as false. The same
     * activity launch and event 7 reporting as in promptDeleteTask then follow.
     */
    private void promptDeleteIfUnhandled(@NonNull DownloadInfo downloadInfo, DeleteCallback callback, DownloadNotificationListener downloadNotificationListener) {
        int id = downloadInfo.getId();
        // Let the notifier handle the deletion first
        boolean shouldPrompt = false;
        DownloadNotifier notifier = com.ss.android.socialbase.downloader.downloader.DownloadDispatcher.getInstance().getNotifier(id);
        if (notifier != null) {
            try {
                shouldPrompt = notifier.tryDeleteTask(downloadInfo);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (shouldPrompt) {
            return;
        }
        Intent i = new Intent(this, DownloadTaskDeleteActivity.class);
        i.putExtra(StringDecoder.decode("", ""), id);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        NotificationTracker.getInstance().onDownloadFinished(id);
        downloadInfo.updateDownloadTime();
        if (callback != null) {
            callback.notifyStatus(id, 7, "", downloadInfo.getStatus(), downloadInfo.getDownloadTime());
        }
        if (downloadNotificationListener != null) {
            downloadNotificationListener.onNotificationEvent(7, downloadInfo, "", "");
        }
    }

    /**
     * First asks installOrNotify to act on the task, and shows a short toast only when that call
     * returns 0. With showToast true, a notifier whose canDeleteTask returns true suppresses both
     * steps. A missing task, a missing notifier or a thrown error lets both steps run.
     */
    private static void showFailureToast(Context context, int downloadId, boolean showToast) {
        // Skip the toast when the notifier takes care of the task
        boolean autoInstall = false;
        if (showToast) {
            DownloadNotifier notifier = com.ss.android.socialbase.downloader.downloader.DownloadDispatcher.getInstance().getNotifier(downloadId);
            if (notifier != null) {
                try {
                    DownloadInfo info = Downloader.getInstance(context).getDownloadInfo(downloadId);
                    if (info != null) {
                        autoInstall = notifier.canDeleteTask(info);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        if (autoInstall) {
            return;
        }
        if (DownloadAppUtils.installOrNotify(context, downloadId, true) == 0) {
            Toast.makeText(context, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Before the status switch, the method returns at once when the MIME type matches, a notifier
     * exists, shouldInstallPackage is true and handleDeleteTask returns true. Because of the &&
     * order, handleDeleteTask is called only after the other three conditions pass.
     */
    public static void handleDownloadStatus(Context context, DownloadInfo downloadInfo, DeleteCallback callback, DownloadNotificationListener downloadNotificationListener) {
        int downloadId = downloadInfo.getId();

        DownloadNotifier notifier = com.ss.android.socialbase.downloader.downloader.DownloadDispatcher.getInstance().getNotifier(downloadId);
        // Let the notifier handle the package first
        if (StringDecoder.decode("", "")
                .equals(downloadInfo.getMimeType())
                && notifier != null
                && DownloadAppUtils.shouldInstallPackage(context, downloadInfo)
                && notifier.handleDeleteTask(downloadInfo)) {
            return;
        }

        switch (downloadInfo.getStatus()) {
            case DownloadStatus.PREPARE:
            case DownloadStatus.START:
            case DownloadStatus.CONNECTED:
            case DownloadStatus.DOWNLOADING:
            case DownloadStatus.RETRY:
                // Any active state pauses the task and reports event 5. The status passed to the
                // callback is read after the pause call.
                Downloader.getInstance(context).pause(downloadId);
                cancelWifiPauseReserve(context, downloadInfo);
                if (callback != null) {
                    callback.notifyStatus(downloadId, 5, "", downloadInfo.getStatus(), downloadInfo.getDownloadTime());
                }
                if (downloadNotificationListener != null) {
                    downloadNotificationListener.onNotificationEvent(5, downloadInfo, "", "");
                }
                break;
            case DownloadStatus.PAUSED:
                // Resumes in place when the dispatcher's proxy says the task can resume; otherwise
                // startDownloadTask starts it again. Event 6 is reported either way.
                if (com.ss.android.socialbase.downloader.downloader.DownloadDispatcher.getInstance().getProxy(downloadId).canResume(downloadId)) {
                    Downloader.getInstance(context).resume(downloadInfo.getId());
                } else {
                    DownloadAppUtils.startDownloadTask(downloadInfo, true, false);
                }
                if (callback != null) {
                    callback.notifyStatus(downloadId, 6, "", downloadInfo.getStatus(), downloadInfo.getDownloadTime());
                }
                if (downloadNotificationListener != null) {
                    downloadNotificationListener.onNotificationEvent(6, downloadInfo, "", "");
                }
                break;
            case DownloadStatus.SUCCEEDED:
                showFailureToast(DownloadFacade.getAppContext(), downloadId, true);
                checkInstalledPackage(context, callback, downloadInfo);
                // Entry removal defaults to on, since the config default is 1. With the value 0
                // and a tracked entry present, that entry is kept, its restart count increased and
                // its status set to SUCCEEDED again. With no entry, removal is forced so the
                // tracker still learns the download finished.
                boolean removeEntry = DownloadConfig.getConfig(downloadId).getInt(StringDecoder.decode("", ""), 1) != 0;
                BaseNotification notification;
                if (!removeEntry && (notification = NotificationTracker.getInstance().getEntry(downloadId)) != null) {
                    notification.incrementRestartCount();
                    notification.setStatus(DownloadStatus.SUCCEEDED, null, false, true);
                } else {
                    removeEntry = true;
                }

                if (removeEntry) {
                    NotificationTracker.getInstance().onDownloadFinished(downloadId);
                }

                break;
            case DownloadStatus.CANCELED:
            case DownloadStatus.FAILED:
                // When this config value is 2 or more, a Wi-Fi-only task is allowed any network
                // before the restart; below 2, the Wi-Fi restriction stays.
                if (DownloadConfig.getConfig(downloadId).getInt(StringDecoder.decode("", "")) >= 2 && downloadInfo.isOnlyWifi()) {
                    downloadInfo.setOnlyWifi(false);
                }
                Downloader.getInstance(context).restart(downloadId);
                break;
            // Statuses not listed above are left alone.
            default:
                break;
        }
    }

}
