/*
 * Removes the MediaStore rows matching each path. It launches one async delete per path inside a
 * coroutineScope and waits for all of them, then shows a toast and calls onComplete. Empty input
 * returns without the callback.
 */
package com.dorlarex.libui.utils

import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * 根据文件路径列表并发删除 MediaStore 中的对应记录。
 */

suspend fun deleteFilePaths(
    helper: WeiXinCleanHelper,
    filePaths: List<String>,
    onComplete: () -> Unit
) {
    if (filePaths.isEmpty()) return
    val contentResolver = helper.activity.getContentResolver()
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

    // coroutineScope suspends until every child async finishes. If a delete throws, its siblings
    // are cancelled and the exception propagates, so neither the toast nor onComplete runs. The
    // async blocks inherit the caller's dispatcher.
    coroutineScope {
        filePaths.map { path ->
            async {
                contentResolver.delete(
                    filesUri,
                    StringKeys.StringDecoder.decode("", ""),
                    arrayOf<String?>(path)
                ) > 0
            }
        }.awaitAll()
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
    // Runs in the caller's coroutine context after the toast is posted, not on the UI thread.
    onComplete()
}
