/*
 * Static storage-freeing helpers built on the downloader's records. Finished downloads of one MIME
 * type are removed once older than a per-download expiry or once their version is installed. Temp
 * files of unfinished downloads past the expiry are removed and their download data cleared, and
 * the external cache directory can be wiped recursively. File removals in the first two go through
 * truncateAndDelete.
 */
package com.ss.android.downloadlib.addownload.cleanup;

import android.content.Context;

import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import strings.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class FileCleaner {

    /**
     * Age is measured from the file's last-modified time; the expiry is configured in hours, and 0
     * or less falls back to 7 days (604800000 ms), while 48 gives 172800000 ms.
     */
    public static void cleanExpiredFiles() {

        List<DownloadInfo> infos = Downloader.getInstance(DownloadSdk.getContext())
                .getSuccessedDownloadInfosWithMimeType(StringDecoder.decode("",
                        ""));

        if (infos != null && !infos.isEmpty()) {
            for (int i = 0; i < infos.size(); i++) {
                DownloadInfo downloadInfo = infos.get(i);
                if (downloadInfo == null) {
                    continue;
                }

                String savePath = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
                File apk = new File(savePath);
                if (apk.exists()) {

                    long installGap = System.currentTimeMillis() - apk.lastModified();
                    int expiredHour = DownloadConfig.obtain(downloadInfo.getId()).optInt(StringDecoder.decode("", ""), 0);
                    long expiredGap = 7 * 24 * 3600 * 1000L;
                    if (expiredHour > 0) {
                        expiredGap = expiredHour * 3600L * 1000L;
                    }
                    boolean realExpired = installGap >= expiredGap;

                    // An already installed package version is deleted regardless of its age.
                    if (realExpired || PackageUtils.isApkVersionInstalled(DownloadSdk.getContext(), savePath)) {
                        truncateAndDelete(apk);
                    }
                }
            }
        }
    }


    public static void cleanStaleTempFiles() {

        // Handles temp files of incomplete downloads, using the same hour-based expiry and 7-day
        // default as cleanExpiredFiles.
        List<DownloadInfo> infos = com.ss.android.socialbase.appdownloader.AppDownloadManager.getInstance().getUncompletedInfos(DownloadSdk.getContext());

        if (infos == null || infos.size() <= 0)
            return;

        for (int i = 0; i < infos.size(); i++) {
            DownloadInfo info = infos.get(i);
            File temp = new File(info.getTempPath(), info.getTempName());
            long lastModified = temp.lastModified();

            int expiredHour = DownloadConfig.obtain(info.getId()).optInt(StringDecoder.decode("", ""), 0);
            long expiredGap = 7 * 24 * 3600 * 1000L;
            if (expiredHour > 0) {
                expiredGap = expiredHour * 3600L * 1000L;
            }

            // Only an existing regular temp file past the expiry is removed; lastModified is read
            // before these checks.
            if (temp.isFile() && temp.exists() && System.currentTimeMillis() - lastModified >= expiredGap) {
                truncateAndDelete(temp);
                // The downloader's stored data for this id is cleared after its temp file is gone.
                Downloader.getInstance(DownloadSdk.getContext()).clearDownloadData(info.getId());
            }

        }
    }


    public static void cleanExternalCache(Context context) {

        // Does nothing without a context or when no external cache directory is available;
        // otherwise the directory and its contents are removed.
        if (context == null)
            return;

        File file = context.getExternalCacheDir();

        if (file != null) {
            try {
                String path = file.getPath();
                deleteRecursively(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    // 先覆盖文件内容，再删除文件
    public static void truncateAndDelete(File file) {
        FileOutputStream fOut = null;
        try {
            // Opening without append truncates the file to zero length before the write, so the
            // old bytes are gone even if the later delete fails.
            fOut = new FileOutputStream(file);
            fOut.write(StringDecoder.decode("", "").getBytes());
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fOut != null) {
                    fOut.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Delete runs even when opening or writing failed.
        file.delete();
    }


    /**
     * Depth-first removal that deletes children before their directory; if list() returns null the
     * directory and its contents are left untouched.
     */
    private static void deleteRecursively(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
            return;
        }
        String[] files = file.list();
        if (files == null) {
            return;
        }
        for (String sub : files) {
            if (sub == null) {
                continue;
            }
            String temp;
            // A separator is added only when the path lacks a trailing one, so "a/" and "a" both
            // yield "a/x".
            if (path.endsWith(File.separator)) {
                temp = path + sub;
            } else {
                temp = path + File.separator + sub;
            }

            File tempFile = new File(temp);

            if (tempFile.isFile()) {
                tempFile.delete();
            }

            if (tempFile.isDirectory()) {
                deleteRecursively(temp);
            }

        }
        // The directory is deleted last, and this succeeds only if every child was removed first.
        file.delete();
    }

}
