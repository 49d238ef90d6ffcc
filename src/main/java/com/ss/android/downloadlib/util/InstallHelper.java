package com.ss.android.downloadlib.util;

import android.content.pm.ApplicationInfo;

import com.ss.android.digest.FileDigest;
import com.ss.android.downloadlib.addownload.DownloadSdk;

import java.io.File;

/** Checks that an installed app is the file the ad downloaded. */
public class InstallHelper {
    public static String getFileMd5(String path) {
        return path == null ? "" : FileDigest.getFileDigest(new File(path));
    }

    /** FileDigest.checkFile's answer: 0 the same file, 1 another file, else no answer. */
    public static int checkFileMd5(String expected, String path) {
        return FileDigest.checkFile(expected, path == null ? null : new File(path));
    }

    public static String getApkSourceDir(String packageName) {
        try {
            ApplicationInfo info = DownloadSdk.getContext().getPackageManager().getApplicationInfo(packageName, 0);
            return info.sourceDir;
        } catch (Exception e) {
            return null;
        }
    }
}
