/*
 * Builds an AppVirusScanner.AppInfo for one installed application. It sums file and directory
 * sizes on disk and reads the label, icon and version name from PackageManager.
 */
package com.dorlarex.libui.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.File

/** 应用信息加载辅助方法。 */

fun loadAppInfo(
    appInfo: ApplicationInfo,
    helper: WeiXinCleanHelper,
    packageManager: PackageManager
): AppVirusScanner.AppInfo {
    val apkSize: Long = File(appInfo.sourceDir).length()
    val dataSize: Long = File(appInfo.dataDir).length()
    val internalCacheSize: Long =
        AppVirusScanner.getDirectorySize(File(helper.activity.getCacheDir(), appInfo.packageName))
    // The databases folder under dataDir is what gets measured into externalCacheSize.
    val databasePath: String? =
        File(appInfo.dataDir, "databases").path
    val externalCacheSize: Long =
        if (databasePath != null) AppVirusScanner.getDirectorySize(File(databasePath)) else 0L
    var packageInfoForVersion: PackageInfo? = null
    // A lookup failure is logged, and the version falls back to a decoded default string.
    try {
        packageInfoForVersion = packageManager.getPackageInfo(appInfo.packageName, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val version: String =
        packageInfoForVersion?.versionName ?: StringKeys.StringDecoder.decode(
            "",
            ""
        )
    val weiXinCacheSize: Long = AppVirusScanner.getDirectorySize(
        File(
            appInfo.dataDir,
            StringKeys.StringDecoder.decode("", "")
        )
    )
    // Example: a 40 MB APK, a 4 KB data entry, 2 MB internal cache, 1 MB of databases and 3 MB in
    // the decoded subfolder total about 46 MB.
    val totalSize: Long =
        apkSize + dataSize + internalCacheSize + externalCacheSize + weiXinCacheSize
    return AppVirusScanner.AppInfo(
        appInfo.loadLabel(packageManager).toString(),
        appInfo.loadIcon(packageManager),
        totalSize,
        appInfo.packageName,
        appInfo.sourceDir,
        versionName = version
    )
}
