/*
 * Passes getMediaFiles results to mediaFileItemsCallback; fetches nothing when no callback is set.
 */
package com.dorlarex.libui.utils

suspend fun DeepCleanHelper.loadMediaFiles() {
    val mediaItemsCallback = mediaFileItemsCallback ?: return

    val items = getMediaFiles()

    mediaItemsCallback(items)
}
