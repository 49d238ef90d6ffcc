package com.ss.android.socialbase.appdownloader.security.parser;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

/** Reads the package of an APK file. */
public class ApkPackageParser {
    public static PackageInfo parsePackageInfo(Context context, File apk, int flags) {
        if (context == null || apk == null || !apk.exists()) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), flags);
        if (info != null && info.applicationInfo != null) {
            info.applicationInfo.sourceDir = apk.getAbsolutePath();
            info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        }
        return info;
    }
}
