/*
 * Forwards to helper.traverseDirectoryAsync, which fills apkFiles in place starting from
 * rootDirectory.
 */
package com.dorlarex.libui.utils

import java.io.File

/**
 * 从根目录开始递归遍历并填充 APK 文件清单。
 */

suspend fun traverseApkFilesAsync(
    helper: WeiXinCleanHelper,
    rootDirectory: File,
    apkFiles: MutableList<AppCacheCleaner.ApkFile>
): Unit {
    helper.traverseDirectoryAsync(rootDirectory, apkFiles)
}
