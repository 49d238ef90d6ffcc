/*
 * Declares what a download service implementation is given and must answer. It receives the
 * Android Service callbacks (onBind, onStartCommand, destroy), controls the foreground state,
 * submits and removes tasks, and takes a ServiceListener and a log level. It holds the Service
 * only through a WeakReference.
 */
package com.ss.android.socialbase.downloader.downloader;

import java.lang.ref.WeakReference;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import android.os.IBinder;
import android.content.Intent;
import android.app.Notification;
import android.app.Service;

public interface DownloadServiceContract {
    boolean isForeground();
    boolean isStarted();
    void markStopped();
    IBinder onBind(Intent intent);
    void onServiceDestroy();
    void onStartCommand(Intent intent, int flags, int startId);
    void onTaskRemoved(DownloadTask task);
    void setListener(ServiceListener listener);
    void setLogLevel(int level);
    void setService(WeakReference<Service> service);
    void startForeground2(int id, Notification notification);
    void startService();
    void stopForeground2(boolean remove);
    void submitTask(DownloadTask task);
}
