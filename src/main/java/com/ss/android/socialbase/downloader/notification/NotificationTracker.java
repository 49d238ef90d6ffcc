/*
 * Keeps a process-wide registry of BaseNotification entries keyed by download id, and turns
 * notification requests into start intents for DownloadNotificationService. getInstance builds the
 * single instance with double-checked locking on a volatile field; the entries array is guarded by
 * its own monitor. sendNotifyIntent drops a type-4 request for an id that arrives within one
 * second of the previous one, and sendCancelIntent asks the service to cancel. When a download
 * finishes, onDownloadFinished stores visibility 3, then removes the entry and sends a cancel.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.DownloadTaskStore;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;

import StringKeys.StringDecoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NotificationTracker {
    /**
     * Time of the last type-4 notify intent per download id, guarded by its own monitor; this
     * class never removes entries from it.
     */
    private final Map<Integer, Long> lastNotifyTimes = new HashMap<>();
    private final long minIntervalMs = 1000L;
    private final Set<String> pendingKeys = new HashSet<>();
    /**
     * BaseNotification per download id; DownloadNotificationService reads it through getEntries to
     * pick a replacement for a freed foreground slot.
     */
    private final SparseArray<BaseNotification> entries = new SparseArray<>();
    private static final Object LOCK = new Object();
    private static volatile NotificationTracker instance;

    private NotificationTracker() {
    }

    /**
     * True for a finished download whose visibility is 1 or 3.
     */
    public static boolean shouldShowCompleted(DownloadInfo info) {
        return info.isDownloadOverStatus() && isVisibleStatus(info.getNotificationVisibility());
    }

    public static boolean isVisibleStatus(int visibility) {
        return visibility == 1 || visibility == 3;
    }

    public static NotificationTracker getInstance() {
        if (instance == null) {
            synchronized(NotificationTracker.class) {
                if (instance == null) {
                    instance = new NotificationTracker();
                }
            }
        }

        return instance;
    }

    /**
     * Removes and cancels only for a finished, visible download; other downloads are left alone.
     */
    public void clearFinished(DownloadInfo info) {
        if (shouldShowCompleted(info)) {
            this.removeAndCancel(info.getId());
        }

    }

    /**
     * Id 0 means no download and returns null; otherwise returns the removed entry, or null if
     * none was stored.
     */
    public BaseNotification removeEntry(int downloadId) {
        if (downloadId == 0) {
            return null;
        } else {
            synchronized(this.entries) {
                BaseNotification entry = this.entries.get(downloadId);
                if (entry != null) {
                    this.entries.remove(downloadId);
                    DownloadLogger.i(StringDecoder.decode("", "") + downloadId);
                }

                return entry;
            }
        }
    }

    /**
     * The cancel intent is sent even when no entry was stored, so a notification posted without an
     * entry is still cleared.
     */
    public void removeAndCancel(int downloadId) {
        this.removeEntry(downloadId);
        if (downloadId != 0) {
            getInstance().sendCancelIntent(downloadId);
        }

    }

    public BaseNotification getEntry(int downloadId) {
        if (downloadId == 0) {
            return null;
        } else {
            synchronized(this.entries) {
                return this.entries.get(downloadId);
            }
        }
    }

    /**
     * Asks DownloadNotificationService to cancel this id, which also releases any foreground slot
     * the id holds; does nothing without an app context or for id 0.
     */
    public void sendCancelIntent(int downloadId) {
        Context context = DownloadFacade.getAppContext();
        if (context != null && downloadId != 0) {
            try {
                Intent intent = new Intent(context, DownloadNotificationService.class);
                intent.setAction(StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), downloadId);
                context.startService(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the tracker's own array, not a copy, so later putEntry and removeEntry calls are
     * seen by the caller.
     */
    public SparseArray<BaseNotification> getEntries() {
        synchronized(this.entries) {
            return this.entries;
        }
    }

    /**
     * For a finished download, persistHidden first sets visibility 3, which makes clearFinished
     * see a visible status and remove and cancel the notification; unknown ids are ignored.
     */
    public void onDownloadFinished(int downloadId) {
        DownloadInfo info = Downloader.getInstance(DownloadFacade.getAppContext()).getDownloadInfo(downloadId);
        if (info != null) {
            this.persistHidden(info);
            this.clearFinished(info);
        }
    }

    /**
     * Only a finished download is changed. Without a task store nothing happens; a database error
     * is printed and leaves the in-memory visibility at 3.
     */
    public void persistHidden(DownloadInfo info) {
        DownloadTaskStore database = DownloadFacade.getTaskStore();
        if (database != null) {
            if (info.isDownloadOverStatus()) {
                info.setNotificationVisibility(3);

                try {
                    database.updateDownloadInfo(info);
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * A request needs an app context, a non-zero id and a notification; otherwise it is dropped.
     */
    public void sendNotifyIntent(int downloadId, int notifyType, Notification notification) {
        Context context = DownloadFacade.getAppContext();
        if (context != null && downloadId != 0 && notification != null) {
            // 如果是进度通知类型，进行时间检查
            if (notifyType == 4) {
                synchronized(this.lastNotifyTimes) {
                    Long lastTime = this.lastNotifyTimes.get(downloadId);
                    long now = System.currentTimeMillis();
                    // 如果距离上次通知时间小于 1 秒，则放弃本次通知
                    if (lastTime != null && Math.abs(now - lastTime) < this.minIntervalMs) {
                        return;
                    }
                    // 更新最后通知时间
                    this.lastNotifyTimes.put(downloadId, now);
                }
            }

            // 发送 Intent 给 Service 处理
            try {
                Intent intent = new Intent(context, DownloadNotificationService.class);
                intent.setAction(StringDecoder.decode("", ""));
                intent.putExtra(StringDecoder.decode("", ""), notifyType);
                intent.putExtra(StringDecoder.decode("", ""), downloadId);
                intent.putExtra(StringDecoder.decode("", ""), notification);
                context.startService(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Null entries are ignored; a second entry for the same id replaces the first.
     */
    public void putEntry(BaseNotification entry) {
        if (entry == null) {
            return;
        }
        synchronized(this.entries) {
            this.entries.put(entry.getDownloadId(), entry);
        }
    }
}
