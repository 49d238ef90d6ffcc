/*
 * Returns the result of helper.getAudioFiles, suspending while it runs.
 */
package com.dorlarex.libui.utils

suspend fun scanAudioFiles(helper: WeiXinCleanHelper): List<DeepCleanHelper.AudioEntry> {
    return helper.getAudioFiles()
}
