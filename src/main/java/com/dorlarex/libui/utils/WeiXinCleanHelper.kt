/*
 * Queries device storage for media, documents and audio through the activity's content resolver.
 * The suspend functions switch to Dispatchers.IO and hand off to the package-level queryMedia,
 * queryDocuments and traverseDirectoryAsync, passing this helper along. Audio and single-video
 * duration are queried here directly through MediaStore. The companion's four checks all test for
 * API level 30 (Android 11) or later.
 */
package com.dorlarex.libui.utils

import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Finds the files of the WeChat clean-up (pictures, videos, documents, audio, APK files) through MediaStore and the
 * file system; the queries, deletions and walks are the Scan*, Query*, Delete* and Traverse* functions beside it.
 */
open class WeiXinCleanHelper(val activity: FragmentActivity) {

    /** A file found by a MediaStore query. */
    data class WeiXinFileEntry(
        val name: String,
        val path: String,
        val modified: Long,
        val sizeText: String,
        val size: Long
    )

    /**
     * Covers PDF, older and XML-based word-processing, spreadsheet and presentation formats, and
     * plain text; as a plain val it is built once for each instance.
     */
    val DOCUMENT_MIME_TYPES = listOf(
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "text/plain"
    )

    suspend fun getWeiXinMedia(isVideo: Boolean = false, isWeiXinOnly: Boolean = true): List<DeepCleanHelper.MediaEntry> =
        withContext(Dispatchers.IO) { queryMedia(this@WeiXinCleanHelper, isVideo, isWeiXinOnly) }

    suspend fun getWeiXinFiles(isDocument: Boolean = false, isWeiXinOnly: Boolean = true): List<WeiXinFileEntry> =
        withContext(Dispatchers.IO) { queryDocuments(this@WeiXinCleanHelper, isDocument, isWeiXinOnly) }

    suspend fun getAudioFiles(): List<DeepCleanHelper.AudioEntry> = withContext(Dispatchers.IO) {
        val audioList = mutableListOf<DeepCleanHelper.AudioEntry>()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION
        )
        // Rows come newest first by DATE_ADDED. A null cursor leaves the list empty, and use
        // closes the cursor even if reading fails.
        activity.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Audio.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Columns are read by position, so their order must match the projection: id,
                // name, path, date added, size, duration.
                val id = cursor.getLong(0)
                audioList.add(
                    DeepCleanHelper.AudioEntry(
                        id, cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getLong(4),
                        cursor.getLong(5), ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                    )
                )
            }
        }
        audioList
    }

    /**
     * Not a suspend function, so it queries on the caller's thread; it returns null when no video
     * row has the id or the query gives no cursor.
     */
    fun getVideoDuration(id: Long): Long? =
        activity.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media.DURATION),
            MediaStore.Video.Media._ID + " = ?", arrayOf(id.toString()), null
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getLong(0) else null }

    suspend fun traverseDirectoryAsync(directory: File, apkFiles: MutableList<AppCacheCleaner.ApkFile>) =
        com.dorlarex.libui.utils.traverseDirectoryAsync(this, directory, apkFiles)

    companion object {
        @JvmStatic
        fun isAndroidROrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        @JvmStatic
        fun isAtLeastR() = isAndroidROrAbove()

        @JvmStatic
        fun isAllFilesAccessRequired() = isAndroidROrAbove()

        @JvmStatic
        fun requiresAllFilesAccess() = isAndroidROrAbove()
    }
}
