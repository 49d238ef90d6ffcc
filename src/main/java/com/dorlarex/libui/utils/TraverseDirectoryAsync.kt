/*
 * Walks one directory level, appending matching files to apkFiles. For each subdirectory it
 * launches a child coroutine that recurses through helper.traverseDirectoryAsync. coroutineScope
 * returns only after all of those children finish.
 */
package com.dorlarex.libui.utils

import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

//遍历目录查找apk文件

suspend fun traverseDirectoryAsync(
    helper: WeiXinCleanHelper,
    directory: File,
    apkFiles: MutableList<AppCacheCleaner.ApkFile>
) {
    // listFiles returns null for an unreadable or non-directory path, which quietly ends this
    // branch.
    val files = directory.listFiles() ?: return
    coroutineScope {
        for (file in files) {
            // A file matches when its name ends with a decoded suffix, and endsWith compares
            // case-sensitively here.
            if (file.isFile && file.name.endsWith(StringKeys.StringDecoder.decode("", ""))) {
                apkFiles.add(
                    AppCacheCleaner.ApkFile(
                        file.name,
                        file.length(),
                        CalendarUtils.formatFileSize(file.length()),
                        file.absolutePath,
                        file.lastModified()
                    )
                )
            } else if (file.isDirectory) {
                launch {
                    helper.traverseDirectoryAsync(
                        file,
                        apkFiles
                    )
                }
            }
        }
    }
}
