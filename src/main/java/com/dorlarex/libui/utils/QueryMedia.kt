/*
 * Reads image or video rows from the MediaStore files collection with a six-column projection,
 * optionally limited by a WeiXin-only condition. Each row becomes a DeepCleanHelper.MediaEntry
 * whose content Uri is built from the row id. Videos also get a duration from
 * helper.getVideoDuration, and results are sorted by dateAdded, newest first.
 */
package com.dorlarex.libui.utils

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import kotlin.io.use

/**
 * 通过 MediaStore 检索图片或视频资源，可按需只保留微信来源。
 */

fun queryMedia(
    helper: WeiXinCleanHelper,
    isVideo: Boolean,
    isWeiXinOnly: Boolean
): List<DeepCleanHelper.MediaEntry> {
    val mediaList = mutableListOf<DeepCleanHelper.MediaEntry>()
    val projection = arrayOf(
        StringKeys.StringDecoder.decode(
            "",
            ""
        ),
        StringKeys.StringDecoder.decode("", ""), StringKeys.StringDecoder.decode("", ""),
        StringKeys.StringDecoder.decode("", ""),
        StringKeys.StringDecoder.decode(
            "",
            ""
        ), StringKeys.StringDecoder.decode("", "")
    )
    val selection = StringBuilder()
    val mediaType =
        if (isVideo) StringKeys.StringDecoder.decode(
            "",
            ""
        ) else StringKeys.StringDecoder.decode("", "")
    // The media type is always the first argument, so it binds to the first placeholder of
    // whichever selection fragment is appended below. The WeiXin-only branch adds a second
    // argument.
    val selectionArgs = mutableListOf<String?>(mediaType)

    if (isWeiXinOnly) {
        selection.append(
            StringKeys.StringDecoder.decode(
                "",
                ""
            )
        )
        selectionArgs.add(StringKeys.StringDecoder.decode("", ""))
    } else {
        selection.append(StringKeys.StringDecoder.decode("", ""))
    }

    val sortOrder = StringKeys.StringDecoder.decode("", "")

    val collection =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Files.getContentUri(
            StringKeys.StringDecoder.decode("", "")
        ) else MediaStore.Files.getContentUri(
            StringKeys.StringDecoder.decode("", "")
        )
    val cursor = helper.activity.contentResolver.query(
        collection,
        projection,
        selection.toString(),
        selectionArgs.toTypedArray(),
        sortOrder
    )

    // A null cursor is only logged, and the function then returns an empty list.
    if (cursor == null) {
        Log.d(
            StringKeys.StringDecoder.decode("", ""),
            StringKeys.StringDecoder.decode("", "")
        )
    }
    cursor?.use {
        val idCol = cursor.getColumnIndexOrThrow(
            StringKeys.StringDecoder.decode(
                "",
                ""
            )
        )
        val nameCol = cursor.getColumnIndexOrThrow(StringKeys.StringDecoder.decode("", ""))
        val pathCol = cursor.getColumnIndexOrThrow(StringKeys.StringDecoder.decode("", ""))
        val dateCol = cursor.getColumnIndexOrThrow(StringKeys.StringDecoder.decode("", ""))
        val bucketCol = cursor.getColumnIndexOrThrow(
            StringKeys.StringDecoder.decode(
                "",
                ""
            )
        )
        val sizeCol = cursor.getColumnIndexOrThrow(StringKeys.StringDecoder.decode("", ""))

        while (cursor.moveToNext()) {
            val id = cursor.getLong(idCol)
            val name = cursor.getString(nameCol)
            val path = cursor.getString(pathCol)
            val date = cursor.getLong(dateCol)
            val bucket = cursor.getString(bucketCol)
            val size = cursor.getLong(sizeCol)
            // Size text comes from CalendarUtils.formatFileSize, not from Android's Formatter as
            // in queryDocuments.
            val sizeText = CalendarUtils.formatFileSize(size)

            // getVideoDuration is called once per video row. Images carry a null duration.
            val duration = if (isVideo) helper.getVideoDuration(id) else null
            // The Uri is built against the Images or Video external collection with the row id;
            // for example, id 42 appends /42 to that collection Uri.
            val contentUri = ContentUris.withAppendedId(
                if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id
            )

            mediaList.add(
                DeepCleanHelper.MediaEntry(
                    id,
                    name,
                    path,
                    date,
                    bucket,
                    sizeText,
                    size,
                    duration,
                    contentUri
                )
            )
        }
    }

    // Sorting happens before filtering, so entries with a larger dateAdded, such as 1700, come
    // before 1600.
    return mediaList.sortedByDescending { it.dateAdded }.filter {
        it.uri != null
    }
}
