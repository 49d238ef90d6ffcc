package com.ss.android.socialbase.appdownloader.notification;

import android.content.Context;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.BaseNotification;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;

/** Shows a task's progress notification: each status of the task goes to its notification. */
public class AppNotificationListener implements IDownloadListener {
    private final Context context;
    private final int downloadId;
    private final String title;
    private final String savePath;
    private final String fileName;
    private final String extra;
    private BaseNotification notification;

    public AppNotificationListener(BaseNotification notification) {
        this(null, notification.getDownloadId(), notification.getTitle(), null, null, null);
        this.notification = notification;
    }

    public AppNotificationListener(Context context, int downloadId, String title, String savePath, String fileName, String extra) {
        this.context = context;
        this.downloadId = downloadId;
        this.title = title;
        this.savePath = savePath;
        this.fileName = fileName;
        this.extra = extra;
    }

    /** The task's notification, made and registered at its first status. */
    private BaseNotification notification() {
        BaseNotification entry = NotificationTracker.getInstance().getEntry(downloadId);
        if (entry == null) {
            entry = notification != null ? notification
                    : new DownloadProgressNotification(context, downloadId, title, savePath, fileName, extra);
            NotificationTracker.getInstance().putEntry(entry);
        }
        return entry;
    }

    private void update(DownloadInfo info, int status, BaseException error) {
        if (info == null) {
            return;
        }
        BaseNotification entry = notification();
        entry.bindInfo(info);
        entry.setTotalBytes(info.getTotalBytes());
        entry.setDownloadedBytes(info.getCurBytes());
        entry.updateStatus(status, error, false);
    }

    @Override
    public void onPrepare(DownloadInfo info) {
        update(info, DownloadStatus.PREPARE, null);
    }

    @Override
    public void onStart(DownloadInfo info) {
        update(info, DownloadStatus.START, null);
    }

    @Override
    public void onProgress(DownloadInfo info) {
        if (info != null) {
            BaseNotification entry = notification();
            entry.bindInfo(info);
            entry.setProgress(info.getTotalBytes(), info.getCurBytes());
        }
    }

    @Override
    public void onPause(DownloadInfo info) {
        update(info, DownloadStatus.PAUSED, null);
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
        update(info, DownloadStatus.SUCCEEDED, null);
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException e) {
        update(info, DownloadStatus.FAILED, e);
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        NotificationTracker.getInstance().removeAndCancel(downloadId);
    }
}
