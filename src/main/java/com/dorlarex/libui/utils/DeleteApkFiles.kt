/*
 * Deletes each APK entry through the activity's ContentResolver, one MediaStore delete per path.
 * It then posts a long toast to the UI thread and calls onComplete. An empty list skips all of
 * this but still calls onComplete.
 */
package com.dorlarex.libui.utils

import android.os.Build
import android.provider.MediaStore
import android.widget.Toast

fun deleteApkFiles(
    helper: WeiXinCleanHelper,
    apkFiles: List<AppCacheCleaner.ApkFile>,
    onComplete: () -> Unit
) {
    if (apkFiles.isEmpty()) {
        onComplete()
        return
    }

    val contentResolver = helper.activity.getContentResolver()
    // Collects one flag per file, true when delete reported more than zero rows removed.
    val results: MutableList<Boolean> = ArrayList()
    val filesUri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Files.getContentUri(
            StringKeys.StringDecoder.decode(
                "",
                ""
            )
        ) else MediaStore.Files.getContentUri(
            StringKeys.StringDecoder.decode(
                "",
                ""
            )
        )
    for (file in apkFiles) {
        val deleted: Boolean = contentResolver.delete(
            filesUri,
            StringKeys.StringDecoder.decode("", ""),
            arrayOf<String?>(file.path)
        ) > 0
        results.add(deleted)
    }
    helper.activity.runOnUiThread({
        Toast.makeText(
            helper.activity,
            StringKeys.StringDecoder.decode(
                "",
                ""
            ), Toast.LENGTH_LONG
        ).show()
    })
    // Runs on the calling thread right after the toast is posted, so it may run before the toast
    // appears.
    onComplete()
}
