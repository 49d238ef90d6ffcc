/*
 * Deletes document entries from MediaStore by path, then posts a toast and the onComplete callback
 * together to the UI thread. An empty list returns at once without calling onComplete, unlike
 * deleteApkFiles.
 */
package com.dorlarex.libui.utils

import android.os.Build
import android.provider.MediaStore
import android.widget.Toast

/**
 * 通过 ContentResolver 删除文档，完成后在主线程提示并回调。
 */

fun deleteDocuments(
    helper: WeiXinCleanHelper,
    documents: List<WeiXinCleanHelper.WeiXinFileEntry>,
    onComplete: () -> Unit
) {
    // Empty input never reaches onComplete, so a caller waiting on the callback has to handle the
    // empty case itself.
    if (documents.isEmpty()) return
    val contentResolver = helper.activity.contentResolver
    val results = mutableListOf<Boolean>()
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

    for (entry in documents) {
        val deleted: Boolean = contentResolver.delete(
            filesUri,
            StringKeys.StringDecoder.decode("", ""),
            arrayOf(entry.path)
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
        // Because onComplete sits inside the posted block, it always runs on the main thread,
        // after the toast is shown.
        onComplete()
    })
}
