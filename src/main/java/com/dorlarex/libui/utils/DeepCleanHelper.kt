/*
 * Extends the WeChat file finder to whole-device scans. Its media query merges pictures and videos
 * from the inherited getWeiXinMedia with isWeiXinOnly false, and orders them with
 * DescendingComparator. It also defines the records for apps, audio and media, optional callbacks
 * that take lists of them, an install-time lookup and a date formatter.
 */
package com.dorlarex.libui.utils

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The deep clean-up: the WeChat helper's scans over the whole device, installed apps, and the callbacks the
 * loaders (MediaFilesLoader, AudioFilesLoader) hand their results to.
 */
class DeepCleanHelper(activity: FragmentActivity) : WeiXinCleanHelper(activity) {

    data class AppInfo(
        val label: String,
        val icon: Drawable,
        val size: Long,
        val installDate: String,
        val packageName: String
    )

    data class AudioEntry(
        val id: Long,
        val name: String,
        val path: String,
        val dateAdded: Long,
        val size: Long,
        val duration: Long,
        val uri: Uri
    )

    data class MediaEntry(
        val id: Long,
        val name: String,
        val path: String,
        val dateAdded: Long,
        val bucket: String?,
        val sizeText: String,
        val size: Long,
        val duration: Long?,
        val uri: Uri?
    ) {
        /**
         * Recomputed on every read and always equal to dateAdded.
         */
        val sortKey: Long get() = dateAdded
    }

    var audioFileItemsCallback: ((List<AudioEntry>) -> Unit)? = null

    var mediaFileItemsCallback: ((List<MediaEntry>) -> Unit)? = null

    /** All pictures and videos, newest first. */
    suspend fun getMediaFiles(): List<MediaEntry> =
        (getWeiXinMedia(isWeiXinOnly = false) + getWeiXinMedia(isVideo = true, isWeiXinOnly = false))
            .sortedWith(DescendingComparator())

    /**
     * getPackageInfo throws PackageManager.NameNotFoundException for a package that is not
     * installed; firstInstallTime is in milliseconds since the epoch.
     */
    fun getAppInstallationDate(pm: PackageManager, packageName: String): Long =
        pm.getPackageInfo(packageName, 0).firstInstallTime

    companion object {
        @JvmStatic
        fun formatDate(date: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(date))
    }
}
