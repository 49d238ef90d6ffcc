package com.ss.android.socialbase.appdownloader.security.parser;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/** The app name that a package file declares. */
public class ApkParser {
    public static String getNameFromPackage(Context context, PackageInfo packageInfo, String path) {
        if (context == null || packageInfo == null || packageInfo.applicationInfo == null) {
            return null;
        }
        ApplicationInfo info = packageInfo.applicationInfo;
        info.sourceDir = path;
        info.publicSourceDir = path;
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? null : label.toString();
    }
}
