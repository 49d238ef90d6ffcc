/*
 * Queries the MediaStore files collection with a selection built from decoded fragments. The
 * selection can be narrowed to document MIME types and to a WeiXin-only condition. Each
 * non-directory row becomes a WeiXinFileEntry, and the list is then filtered on its formatted size
 * text and sorted newest first.
 */
package com.dorlarex.libui.utils

import android.os.Build
import android.provider.MediaStore
import android.text.format.Formatter
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.io.use

/**
 * 通过 MediaStore 查询文档与文件，跳过目录并按时间倒序返回。
 */

fun queryDocuments(
    helper: WeiXinCleanHelper,
    isDocument: Boolean,
    isWeiXinOnly: Boolean
): List<WeiXinCleanHelper.WeiXinFileEntry> {
    val files = mutableListOf<WeiXinCleanHelper.WeiXinFileEntry>()
    // The selection text and selectionArgs grow together: each placeholder appended needs exactly
    // one argument added in the same order, or the query binds the wrong values.
    val selection = StringBuilder(
        StringKeys.StringDecoder.decode(
            "",
            ""
        )
    )
    // The first argument depends on SDK level: R and above use one decoded value, and older
    // versions use another.
    val selectionArgs = mutableListOf<String?>(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) StringKeys.StringDecoder.decode(
            "",
            ""
        ) else StringKeys.StringDecoder.decode(
            "",
            ""
        )
    )

    if (isDocument) {
        selection.append(StringKeys.StringDecoder.decode("", ""))
        // Adds one fragment and one argument per entry in helper.DOCUMENT_MIME_TYPES. With three
        // types, three fragments and three args land between the opening and closing fragments.
        helper.DOCUMENT_MIME_TYPES.forEach {
            selection.append(StringKeys.StringDecoder.decode("", ""))
            selectionArgs.add(it)
        }
        selection.append(StringKeys.StringDecoder.decode("", ""))
    }

    if (isWeiXinOnly) {
        selection.append(
            StringKeys.StringDecoder.decode(
                "",
                ""
            )
        )
        selectionArgs.add(StringKeys.StringDecoder.decode("", ""))
    }

    val collection: android.net.Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Files.getContentUri(StringKeys.StringDecoder.decode("", ""))
    } else {
        MediaStore.Files.getContentUri(StringKeys.StringDecoder.decode("", ""))
    }
    val cursor = helper.activity.contentResolver.query(collection,
        arrayOf(
            StringKeys.StringDecoder.decode("", ""),
            StringKeys.StringDecoder.decode("", ""),
            StringKeys.StringDecoder.decode("", ""),
            StringKeys.StringDecoder.decode("", "")
        ), selection.toString(), selectionArgs.toTypedArray(), StringKeys.StringDecoder.decode("", ""))
    // use closes the cursor even if a column lookup throws. A null cursor yields an empty list.
    cursor?.use {
        val nameColumn = cursor.getColumnIndexOrThrow(StringKeys.StringDecoder.decode("", ""))
        val pathColumn = cursor.getColumnIndexOrThrow(StringKeys.StringDecoder.decode("", ""))
        val modifiedColumn = cursor.getColumnIndexOrThrow(StringKeys.StringDecoder.decode("", ""))
        val sizeColumn = cursor.getColumnIndexOrThrow(StringKeys.StringDecoder.decode("", ""))

        while (cursor.moveToNext()) {
            val name = cursor.getString(nameColumn)
            val path = cursor.getString(pathColumn)
            val modified = cursor.getLong(modifiedColumn)
            val size = cursor.getLong(sizeColumn)

            val sizeText =
                Formatter.formatShortFileSize(helper.activity, size).trimIndent()

            val file = File(path)
            // isDirectory checks the real file system, so a row whose path no longer exists on
            // disk is still kept.
            if (file.isDirectory) continue

            files.add(
                WeiXinCleanHelper.WeiXinFileEntry(
                    name, path, modified, sizeText, size
                )
            )
        }
    }
    // The sort key scales modified from seconds to milliseconds, which keeps the order: an entry
    // with modified 200 comes before one with 100.
    return files.filter { it.sizeText != StringKeys.StringDecoder.decode("", "") }
        .sortedWith(compareByDescending {
            TimeUnit.SECONDS.toMillis(
                it.modified
            )
        })
}
