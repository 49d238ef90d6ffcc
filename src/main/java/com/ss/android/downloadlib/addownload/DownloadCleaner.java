/*
 * When a settings switch is on, deletes a download's file from disk and clears its stored record.
 * It then shows a toast on the main thread and puts the matching task back to idle. A lazily
 * created singleton keeps one main-looper Handler and reuses it across calls.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.downloadlib.MainHandlerProvider;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import StringKeys.StringDecoder;

import java.io.File;

public class DownloadCleaner {
    private static volatile DownloadCleaner instance;
    private Handler handler = null;

    /**
     * Double-checked locking: the volatile field makes sure other threads see a fully built
     * instance, and the lock is only taken while the instance is still null.
     */
    public static DownloadCleaner getInstance() {
        if (instance == null) {
            synchronized (DownloadCleaner.class) {
                if (instance == null) {
                    instance = new DownloadCleaner();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when the switch is off or info is null. Deleting the file is best-effort: a
     * failure is printed, and the stored data is still cleared afterwards.
     */
    public void clearDownload(Context context, DownloadInfo info) {
        if (!isEnabled()) {
            return;
        }
        if (info == null) {
            return;
        }
        try {
            File file = new File(info.getSavePath(), info.getName());
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created on first use and reused after that; posting to the main looper runs the toast
        // and the task update on the UI thread, whatever thread called this.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // Held in a local so the posted runnable can still look up the task by URL after the
        // download data has been cleared.
        String url = info.getUrl();
        Downloader.getInstance(context).clearDownloadData(info.getId());
        handler.post(new Runnable() {
            @Override
            public void run() {
                String tag = StringDecoder.decode("", "");
                DownloadSdk.getDefaultDialogFactory().showToast(3, DownloadSdk.getContext(), null, tag, null, 0);
                AdDownloadTask task = MainHandlerProvider.getInstance().getTask(url);
                if (task != null) {
                    task.notifyIdle();
                }
            }
        });
    }

    /**
     * Enabled only when the settings key holds exactly 1; a missing key falls back to 0, which
     * means off.
     */
    public boolean isEnabled() {
        return DownloadSdk.getSettings().optInt(StringDecoder.decode("", ""), 0) == 1;
    }

}
