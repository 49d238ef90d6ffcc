package com.ss.android.socialbase.downloader.impls;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.ss.android.socialbase.downloader.downloader.AbstractDownloadService;

/**
 * The download service of this process: starting it keeps the process's download service up, and the tasks queued
 * until then run on this process's engine.
 */
public class DefaultDownloadServiceContract extends AbstractDownloadService {
    @Override
    public void startService(Context context, ServiceConnection serviceConnection) {
        if (context != null) {
            try {
                context.startService(new Intent(context, DownloadHandleService.class));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        started = true;
        startRequested = false;
        flushPendingTasks();
    }
}
