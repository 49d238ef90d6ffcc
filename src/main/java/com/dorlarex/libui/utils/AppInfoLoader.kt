/*
 * Builds a DeepCleanHelper.AppInfo from an installed app's label, icon, package name and formatted
 * install date, with a size summed from the File lengths of its source and data paths.
 */
package com.dorlarex.libui.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import java.io.File

suspend fun DeepCleanHelper.loadAppInfo(appInfo: ApplicationInfo, pm: PackageManager): DeepCleanHelper.AppInfo {
    val size = File(appInfo.sourceDir).length() + File(appInfo.dataDir).length()
    val installDate = getAppInstallationDate(pm, appInfo.packageName)
    return DeepCleanHelper.AppInfo(
        appInfo.loadLabel(pm).toString(),
        appInfo.loadIcon(pm),
        size,
        DeepCleanHelper.formatDate(installDate),
        appInfo.packageName
    )
}
