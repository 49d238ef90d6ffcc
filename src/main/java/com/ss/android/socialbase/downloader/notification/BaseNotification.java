/*
 * Holds the notification state of one download (id, title, byte counts, status, restart count and
 * a start time) and leaves the drawing of the notification to subclasses through onStatusUpdated.
 * setStatus calls that hook only when the status changes, unless told to force it, while
 * setProgress calls it on every progress report. postNotification passes a built Notification,
 * with the current id and status, to the shared NotificationTracker.
 */
package com.ss.android.socialbase.downloader.notification;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.app.Notification;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class BaseNotification {
  public Notification notification;
  /**
   * Starts at 0, so a first updateStatus with status 0 triggers no callback.
   */
  private int status = 0;
  private boolean paused;
  private int downloadId;
  private String title;
  private long downloadedBytes;
  private long totalBytes;
  private int restartCount;
  private long startTime;

  public BaseNotification(int downloadId, String title) {
    this.downloadId = downloadId;
    this.title = title;
  }

  public int getDownloadId() {
    return downloadId;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Set lazily on the first call; every later call returns that same timestamp.
   */
  public long getStartTime() {
    if (startTime == 0) {
      startTime = System.currentTimeMillis();
    }

    return startTime;
  }

  public int getStatus() {
    return status;
  }

  public long getDownloadedBytes() {
    return downloadedBytes;
  }

  public long getTotalBytes() {
    return totalBytes;
  }

  /**
   * Synchronized so increments made at the same time from several threads are not lost.
   */
  public synchronized void incrementRestartCount() {
    ++restartCount;
  }

  /**
   * A null info is ignored and the current id and title are kept.
   */
  public void bindInfo(DownloadInfo info) {
    if (info == null) {
      return;
    }

    downloadId = info.getId();
    title = info.getTitle();
  }

  /**
   * Called after a status or progress change; subclasses build the notification, and force is
   * passed through unchanged.
   */
  public abstract void onStatusUpdated(BaseException baseException, boolean force);

  /**
   * Example: with status already 3, updateStatus(3, e, true) does nothing, while updateStatus(4,
   * e, true) stores 4 and calls onStatusUpdated.
   */
  public void updateStatus(int status, BaseException baseException, boolean force) {
    setStatus(status, baseException, force, false);
  }

  public void setStatus(int status, BaseException baseException, boolean force, boolean update) {
    // update set to true makes the callback run even when the status is unchanged.
    if (update || this.status != status) {
      this.status = status;
      onStatusUpdated(baseException, force);
    }
  }

  /**
   * The total comes first in the parameter list; the status is overwritten without a change check,
   * so the callback runs on every call.
   */
  public void setProgress(long totalBytes, long downloadedBytes) {
    this.downloadedBytes = downloadedBytes;
    this.totalBytes = totalBytes;
    this.status = DownloadStatus.DOWNLOADING;
    onStatusUpdated(null, false);
  }

  public void postNotification(Notification notification) {
    // An id of 0 counts as no bound download, so nothing is sent.
    if (downloadId == 0 || notification == null) {
      return;
    }

    NotificationTracker.getInstance().sendNotifyIntent(downloadId, status, notification);
  }

  public boolean isPaused() {
    return paused;
  }

  /**
   * The plain byte setters store the value without calling onStatusUpdated.
   */
  public void setDownloadedBytes(long downloadedBytes) {
    this.downloadedBytes = downloadedBytes;
  }

  public void setTotalBytes(long totalBytes) {
    this.totalBytes = totalBytes;
  }
}
