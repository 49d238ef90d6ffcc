/*
 * Passes getAudioFiles results to audioFileItemsCallback; fetches nothing when no callback is set.
 */
package com.dorlarex.libui.utils

suspend fun DeepCleanHelper.loadAudioFiles() {
    val audioItemsCallback = audioFileItemsCallback ?: return

    val items = getAudioFiles()

    audioItemsCallback(items)
}
