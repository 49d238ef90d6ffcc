/*
 * Process-wide singleton holding the last space-cleanup time, per-download-key counts and
 * space-dialog callbacks keyed by download key, plus static helpers that delete a finished
 * download's file. The cleanup timestamp is written by updateTimestamp and read back through
 * getTimestamp, so callers can tell how long ago the last cleanup ran. The delete helpers run on a
 * worker thread and act only when a per-download config flag allows it.
 */
package com.ss.android.downloadlib.addownload.cleanup;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import strings.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadCacheManager {
    /**
     * Volatile so that a thread reading a non-null instance outside the lock also sees it fully
     * constructed.
     */
    private static volatile DownloadCacheManager instance;

    /**
     * Epoch millis of the last cleanup; it stays 0 until updateTimestamp is first called.
     */
    private long timestamp = 0L;

    private ConcurrentHashMap<String, SpaceDialogCallback> callbacks = new ConcurrentHashMap<>();

    /**
     * Counts per download key; a key with no entry reads as 0 through getCount.
     */
    private HashMap<String, Integer> counts = new HashMap<>();

    private List<String> pendingKeys = new CopyOnWriteArrayList<>();


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating an
     * instance.
     */
    public static DownloadCacheManager getInstance() {

        if (instance == null) {

            synchronized (DownloadCacheManager.class) {

                if (instance == null) {

                    instance = new DownloadCacheManager();

                }

            }

        }

        return instance;

    }


    public long getTimestamp() {
        return timestamp;
    }


    public void updateTimestamp() {
        timestamp = System.currentTimeMillis();
    }


    public int getCount(String downloadKey) {
        if (TextUtils.isEmpty(downloadKey)) {
            return 0;
        }
        if (counts == null) {
            counts = new HashMap<>();
        }
        if (counts.containsKey(downloadKey)) {
            // The containsKey check avoids unboxing a missing (null) Integer into the int return
            // value, which would throw.
            return counts.get(downloadKey);
        }
        return 0;
    }


    /**
     * Empty keys are ignored, and registering again under the same key replaces the earlier
     * callback; a null callback would make ConcurrentHashMap throw NullPointerException.
     */
    public void registerCallback(String downloadKey, SpaceDialogCallback callback) {

        if (!TextUtils.isEmpty(downloadKey))
            callbacks.put(downloadKey, callback);

    }

    public void unregisterCallback(String downloadKey) {

        if (!TextUtils.isEmpty(downloadKey))
            callbacks.remove(downloadKey);

    }


    @WorkerThread
    public static void deleteFileByAd(DownloadAdInfo ad) {
        // Ads with a null reference or a non-positive id are skipped; the ad's position value is
        // then used as the download id for the lookup.
        if (ad == null || ad.getAdId() <= 0) {
            return;
        }

        DownloadInfo info = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(ad.getPosition());
        if (info == null) {
            return;
        }

        deleteDownloadFile(info);
    }


    @WorkerThread
    public static void deleteDownloadFile(DownloadInfo info) {
        if (info == null) {
            return;
        }
        // Deletion happens only when this per-download config value is nonzero; the default of 0
        // leaves the file in place.
        if (DownloadConfig.obtain(info.getId()).optInt(StringDecoder.decode("", ""), 0) == 0) {
            return;
        }
        try {
            String savePath = info.getSavePath() + File.separator + info.getName();
            if (TextUtils.isEmpty(savePath)) {
                return;
            }

            File file = new File(savePath);
            // Only a regular file at save directory plus name is removed; a directory at that path
            // is left alone, and any exception is printed rather than thrown to the worker-thread
            // caller.
            if (file.isFile() && file.exists()) {
                file.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
