/*
 * Receives download-notification requests as start intents and handles them on one background
 * handler thread: posting, cancelling, restarting downloads once the network is connected, or
 * pausing every download. Each notification intent is routed by download status into an immediate
 * post, a delayed post, or a throttled post. Throttled posts stay at least the configured interval
 * apart through pendingNotifications and the shared static timestamps. Posting can also give the
 * notification to the download task's service to run it in the foreground, using two static slots,
 * one for ordinary downloads and one for silent ones. Cancelling frees a slot and may promote a
 * paused NotificationTracker entry into it.
 */
package com.ss.android.socialbase.downloader.notification;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ManufacturerKeys;
import com.ss.android.socialbase.downloader.dispatch.TaskHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloadTask2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import java.util.ArrayList;

public class DownloadNotificationService extends Service {
    private static final String LOG_TAG = "";
    /**
     * Latest notification per download id waiting for a timed flush from notifyThrottled, guarded
     * by its own monitor; a second update for the same id only replaces the value, so one timer
     * posts the newest notification.
     */
    private final SparseArray<Notification> pendingNotifications = new SparseArray<>(2);
    /**
     * Single background thread that runs all intent handling and delayed posts; while it is null,
     * handleIntent ignores intents.
     */
    private TaskHandler handler;
    /**
     * Time the most recent throttled post was scheduled for; the progress path in handleIntent
     * measures the interval from it.
     */
    private static volatile long nextNotifyTime;
    /**
     * When the last post happened or, after notifyThrottled, the future time one is scheduled for;
     * notifyNow only moves it forward.
     */
    private static volatile long lastNotifyTime;
    /**
     * Foreground slot for ordinary downloads: -1 means disabled, 0 means free, and any other value
     * is the download id whose notification holds the slot.
     */
    private static int foregroundDownloadId = -1;
    /**
     * Same encoding as foregroundDownloadId, for downloads counted as silent in notifyNow (status
     * PREPARE outside the exact main process).
     */
    private static int secondaryForegroundId = -1;
    /**
     * Once cancelNow clears it, shouldPost refuses every foreground claim and no replacement is
     * promoted; nothing in this class sets it back to true.
     */
    private static boolean notifyEnabled = true;
    /**
     * When true, only notifications with the ongoing flag may claim a slot, and a slot holder that
     * posts a non-ongoing notification is cancelled.
     */
    private static boolean ongoingOnly = false;
    /**
     * Minimum gap between throttled posts; onCreate keeps it within 0 to 1200 ms.
     */
    private static long notifyIntervalMs = 900L;
    private static boolean progressThrottleEnabled;

    /**
     * Creates and starts the handler thread only when none exists, so repeated calls reuse one
     * thread.
     */
    private void ensureHandler() {
        TaskHandler taskHandler = this.handler;
        if (taskHandler == null) {
            this.handler = new TaskHandler(StringDecoder.decode("", ""));
            this.handler.start();
        }
    }

    /**
     * Binding is refused; the service is driven only by start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The config mode works as bits: 1 enables the ordinary slot, 2 the silent slot, and 3 both. A
     * slot that is already 0 or a download id is left as is, because these static fields outlive a
     * single service instance.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.ensureHandler();
        DownloadFacade.setContext(this);
        DownloadConfig dc = DownloadConfig.getInstance();
        int mode = dc.getInt(StringDecoder.decode("", ""), 0);
        if ((mode == 1 || mode == 3) && foregroundDownloadId == -1) {
            foregroundDownloadId = 0;
        }

        if ((mode == 2 || mode == 3) && secondaryForegroundId == -1) {
            secondaryForegroundId = 0;
        }

        ongoingOnly = dc.getBoolean(StringDecoder.decode("", ""), false);
        progressThrottleEnabled = dc.getBoolean(StringDecoder.decode("", ""), false);
        notifyIntervalMs = dc.getLong(StringDecoder.decode("", ""), 900L);
        // An out-of-range interval falls back to 900 ms; for example, a configured 5000 or -1
        // becomes 900.
        if (notifyIntervalMs < 0L || notifyIntervalMs > 1200L) {
            notifyIntervalMs = 900L;
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.handleIntent(intent);
        // 2 is Service.START_NOT_STICKY, so the system does not restart the service by itself
        // after killing it.
        return 2;
    }

    /**
     * Null intents and empty actions are ignored; the rest run on the handler so that
     * NotificationManager calls and throttle state are touched from one thread. A download id of 0
     * counts as no download.
     */
    private void handleIntent(final Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                if (this.handler != null) {
                    this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            NotificationManager notificationManager = (NotificationManager)DownloadNotificationService.this.getSystemService(StringDecoder.decode("", ""));
                            int downloadId = intent.getIntExtra(StringDecoder.decode("", ""), 0);
                            if (action.equals(StringDecoder.decode("", ""))) {
                                Notification notification = (Notification)intent.getParcelableExtra(StringDecoder.decode("", ""));
                                int status = intent.getIntExtra(StringDecoder.decode("", ""), 0);
                                if (downloadId != 0 && notification != null && notificationManager != null) {
                                    DownloadInfo downloadInfo;
                                    // A progress update is dropped once the task is no longer
                                    // downloading and is only posted when the DownloadInfo allows
                                    // it. With throttling on, it also needs more than the interval
                                    // since nextNotifyTime: with interval 900 and nextNotifyTime
                                    // 500 ms ago, the update is skipped.
                                    if (status == DownloadStatus.DOWNLOADING) {
                                        if (!Downloader.getInstance(DownloadFacade.getAppContext()).isDownloading(downloadId)) {
                                            return;
                                        }

                                        downloadInfo = Downloader.getInstance(DownloadFacade.getAppContext()).getDownloadInfo(downloadId);
                                        if (DownloadNotificationService.isProgressThrottleEnabled()) {
                                            if (downloadInfo != null && downloadInfo.canNotifyProgress() && System.currentTimeMillis() - DownloadNotificationService.getNextNotifyTime() > DownloadNotificationService.getNotifyIntervalMs()) {
                                                DownloadNotificationService.this.notifyNow(notificationManager, downloadId, notification);
                                                downloadInfo.setLastNotifyProgressTime();
                                            }
                                        } else if (downloadInfo != null && downloadInfo.canNotifyProgress()) {
                                            DownloadNotificationService.this.notifyNow(notificationManager, downloadId, notification);
                                            downloadInfo.setLastNotifyProgressTime();
                                        }
                                    } else if (status != DownloadStatus.PAUSED && status != DownloadStatus.SUCCEEDED) {
                                        if (DownloadNotificationService.isProgressThrottleEnabled()) {
                                            DownloadNotificationService.this.notifyThrottled(notificationManager, downloadId, notification);
                                        } else {
                                            DownloadNotificationService.this.notifyNow(notificationManager, downloadId, notification);
                                        }
                                    } else if (DownloadNotificationService.isProgressThrottleEnabled()) {
                                        DownloadNotificationService.this.notifyThrottled(notificationManager, downloadId, notification);
                                    } else if (DownloadNotificationService.this.handler != null) {
                                        DownloadNotificationService.this.handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                DownloadNotificationService.this.notifyNow(notificationManager, downloadId, notification);
                                            }
                                        }, (long)(status == DownloadStatus.PAUSED ? 50 : 200));
                                    }
                                }
                            } else if (action.equals(StringDecoder.decode("", ""))) {
                                // The cancel action goes through cancelNow, so any foreground slot
                                // the id holds is released along with its notification.
                                if (downloadId != 0) {
                                    DownloadNotificationService.this.cancelNow(notificationManager, downloadId);
                                }
                            } else if (action.equals(StringDecoder.decode("", ""))) {
                                // The network action returns early when the permission is missing,
                                // ConnectivityManager is unavailable or no active network is
                                // connected; otherwise it calls both restart methods on
                                // Downloader.
                                try {
                                    if (!DownloadUtils.hasPermission(DownloadNotificationService.this, StringDecoder.decode("", ""))) {
                                        return;
                                    }

                                    ConnectivityManager connectivityManager = (ConnectivityManager)DownloadNotificationService.this.getSystemService(StringDecoder.decode("", ""));
                                    if (connectivityManager == null) {
                                        return;
                                    }

                                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                                    if (activeNetInfo == null || !activeNetInfo.isConnected()) {
                                        return;
                                    }

                                    // The tag list holds ManufacturerKeys.KEY when it is
                                    // non-empty, followed by one fixed tag.
                                    ArrayList hashTagList = new ArrayList();
                                    if (!TextUtils.isEmpty(ManufacturerKeys.KEY)) {
                                        hashTagList.add(ManufacturerKeys.KEY);
                                    }

                                    hashTagList.add(StringDecoder.decode("", ""));
                                    Context appContext = DownloadNotificationService.this.getApplicationContext();
                                    if (appContext != null) {
                                        Downloader.getInstance(appContext).restartAllFailedDownloadTasks(hashTagList);
                                        Downloader.getInstance(appContext).restartAllPauseReserveOnWifiDownloadTasks(hashTagList);
                                    }

                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (action.equals(StringDecoder.decode("", "")) || action.equals(StringDecoder.decode("", "")) || action.equals(StringDecoder.decode("", "")) || action.equals(StringDecoder.decode("", ""))) {
                                try {
                                    Downloader.getInstance(DownloadNotificationService.this).pauseAll();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Keeps posts at least notifyIntervalMs apart across all ids. If a post for this id is already
     * waiting, only its notification is swapped and no second timer starts.
     */
    private void notifyThrottled(final NotificationManager manager, final int downloadId, Notification notification) {
        synchronized (this.pendingNotifications) {
            int index = this.pendingNotifications.indexOfKey(downloadId);
            if (index >= 0 && index < this.pendingNotifications.size()) {
                this.pendingNotifications.setValueAt(index, notification);
                return;
            }
        }

        // Wait out the rest of the interval since the last post, capped at 20 seconds
        long waitMs = notifyIntervalMs - (System.currentTimeMillis() - lastNotifyTime);
        // A negative wait means the interval has already passed, so the post can go at once; the
        // 20 s cap stops a far-future lastNotifyTime from holding a post back longer than that.
        if (waitMs <= 0L) {
            waitMs = 0L;
        }

        if (waitMs > 20000L) {
            waitMs = 20000L;
        }

        // Both timestamps move to the scheduled time, so the next call waits from there. With
        // interval 900 and the last post 300 ms ago, this post waits 600 ms; a second id arriving
        // right after computes 900 - (-600) = 1500 ms.
        lastNotifyTime = nextNotifyTime = System.currentTimeMillis() + waitMs;
        if (waitMs <= 0L) {
            this.notifyNow(manager, downloadId, notification);
        } else if (this.handler != null) {
            // The entry is stored before the timer is posted so flushPendingEntry finds it, and so
            // updates arriving during the wait can replace it.
            synchronized (this.pendingNotifications) {
                this.pendingNotifications.put(downloadId, notification);
            }

            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DownloadNotificationService.this.flushPendingEntry(manager, downloadId);
                }
            }, waitMs);
        }

    }

    /**
     * Posts the notification, first trying to place it in a free foreground slot when shouldPost
     * allows. Silent downloads use secondaryForegroundId. A slot is claimed only when the task's
     * service is alive and not yet foreground; startForeground then runs with this notification.
     */
    private void notifyNow(NotificationManager manager, int downloadId, Notification notification) {
        if (this.shouldPost(downloadId, notification)) {
            try {
                int status = DownloadDispatcher.getInstance().getDownloadStatus(downloadId);
                boolean silent = status == DownloadStatus.PREPARE && !DownloadUtils.isMainProcessExact();
                boolean isForeground;
                if (!silent) {
                    isForeground = foregroundDownloadId == 0;
                } else {
                    isForeground = secondaryForegroundId == 0;
                }

                if (isForeground) {
                    DownloadTask2 downloadTask2 = DownloadDispatcher.getInstance().getProxy(downloadId);
                    if (downloadTask2.isServiceAlive() && !downloadTask2.isServiceForeground()) {
                        DownloadLogger.d(LOG_TAG, StringDecoder.decode("", "") + downloadId + StringDecoder.decode("", "") + silent);
                        if (silent) {
                            secondaryForegroundId = downloadId;
                        } else {
                            foregroundDownloadId = downloadId;
                        }

                        downloadTask2.startForeground(downloadId, notification);
                    } else {
                        DownloadLogger.d(LOG_TAG, StringDecoder.decode("", "") + silent);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if ((foregroundDownloadId == downloadId || secondaryForegroundId == downloadId) && ongoingOnly) {
            // 2 is Notification.FLAG_ONGOING_EVENT
            boolean keepForeground = (notification.flags & 2) != 0;
            // A slot holder whose new notification is not ongoing gives up its slot through
            // cancelNow before the plain post below.
            if (!keepForeground) {
                this.cancelNow(manager, downloadId);
            }
        }

        // The post happens whatever shouldPost decided. lastNotifyTime only moves forward, so a
        // future time set by notifyThrottled is not pulled back. Failures from notify are
        // swallowed.
        try {
            long now = System.currentTimeMillis();
            if (lastNotifyTime < now) {
                lastNotifyTime = now;
            }

            manager.notify(downloadId, notification);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Decides whether notifyNow may try to claim a foreground slot, not whether to post. It
     * returns false when foreground use is off, when the id already holds a slot, or when neither
     * slot is free (each is -1 or taken). It also returns false when ongoingOnly rejects a
     * non-ongoing notification, or, from Android O on, when the notification has no channel id.
     */
    private boolean shouldPost(int downloadId, Notification notification) {
        if (!notifyEnabled) {
            return false;
        } else {
            if (foregroundDownloadId == downloadId || secondaryForegroundId == downloadId) {
                return false;
            }

            if (foregroundDownloadId != 0 && secondaryForegroundId != 0) {
                return false;
            }

            if (ongoingOnly && (notification.flags & 2) == 0) {
                return false;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = notification.getChannelId();
                if (TextUtils.isEmpty(channelId)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * For an id holding a slot, frees the slot, calls stopForeground(false, true) on the task,
     * cancels the notification, and may promote a replacement. isForeground is false when the
     * ordinary slot was freed and true for the silent slot; it selects which kind of entry may
     * take over. Ids holding no slot are only cancelled.
     */
    private void cancelNow(NotificationManager manager, int downloadId) {
        if (foregroundDownloadId == downloadId || secondaryForegroundId == downloadId) {
            boolean isForeground;
            if (foregroundDownloadId == downloadId) {
                foregroundDownloadId = 0;
                isForeground = false;
            } else {
                secondaryForegroundId = 0;
                isForeground = true;
            }

            try {
                DownloadTask2 downloadTask = DownloadDispatcher.getInstance().getProxy(downloadId);
                // If the task's service is not foreground at this point, notifyEnabled is switched
                // off for good, which also skips the promotion below.
                if (!downloadTask.isServiceForeground()) {
                    notifyEnabled = false;
                    DownloadLogger.w(LOG_TAG, StringDecoder.decode("", "") + downloadId + StringDecoder.decode("", "") + isForeground);
                }

                DownloadLogger.d(LOG_TAG, StringDecoder.decode("", "") + downloadId + StringDecoder.decode("", "") + isForeground);
                downloadTask.stopForeground(false, true);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                manager.cancel(downloadId);
            } catch (Throwable throwable) {
            }

            if (notifyEnabled) {
                try {
                    // Promote another paused notification of the same kind into the freed slot
                    SparseArray<BaseNotification> spArray = NotificationTracker.getInstance().getEntries();
                    BaseNotification replacement = null;
                    if (spArray != null) {
                        // Scans the tracker entries from the end for a paused entry that is not
                        // this id, holds no slot, and whose silent state matches the freed slot;
                        // the first match wins.
                        for(int i = spArray.size() - 1; i >= 0; --i) {
                            BaseNotification entry = spArray.valueAt(i);
                            if (entry != null) {
                                int entryId = entry.getDownloadId();
                                if (entryId != downloadId && entryId != foregroundDownloadId && entryId != secondaryForegroundId && entry.isPaused()) {
                                    int status = DownloadDispatcher.getInstance().getDownloadStatus(entry.getDownloadId());
                                    boolean silent = status == DownloadStatus.PREPARE && !DownloadUtils.isMainProcessExact();
                                    if (silent == isForeground) {
                                        replacement = entry;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // The replacement's own notification is cancelled, then onStatusUpdated is
                    // called on it with null and a flag that is true when Downloader reports
                    // status 1 for it.
                    if (replacement != null) {
                        downloadId = replacement.getDownloadId();

                        try {
                            manager.cancel(downloadId);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        boolean replacementSilent = Downloader.getInstance(this).getStatus(downloadId) == 1;
                        DownloadLogger.d(LOG_TAG, StringDecoder.decode("", "") + downloadId);
                        replacement.onStatusUpdated(null, replacementSilent);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                manager.cancel(downloadId);
            } catch (Throwable throwable) {
            }
        }

    }

    /**
     * Runs when a throttled timer fires: takes and removes the newest pending notification under
     * the lock, then posts it; when nothing is stored, nothing is posted.
     */
    private void flushPendingEntry(NotificationManager manager, int downloadId) {
        Notification pending;
        synchronized (this.pendingNotifications) {
            pending = this.pendingNotifications.get(downloadId);
            this.pendingNotifications.remove(downloadId);
        }

        if (pending != null) {
            this.notifyNow(manager, downloadId, pending);
        }

    }

    /**
     * Read by the progress path in handleIntent, so progress posts also respect the throttled
     * schedule.
     */
    public static long getNextNotifyTime() {
        return nextNotifyTime;
    }

    /**
     * Quits the handler and drops the reference, so intents arriving before a new instance's
     * onCreate are ignored; the static slot and throttle fields keep their values.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.handler != null) {
            try {
                this.handler.quit();
            } catch (Throwable e) {
            }

            this.handler = null;
        }

    }

    /**
     * Read by the progress path in handleIntent; onCreate has already clamped it to 0 to 1200 ms.
     */
    public static long getNotifyIntervalMs() {
        return notifyIntervalMs;
    }

    public static boolean isProgressThrottleEnabled() {
        return progressThrottleEnabled;
    }

}
