/*
 * Returns helper.getWeiXinMedia for videos, with isWeiXinOnly at its default.
 */
package com.dorlarex.libui.utils

suspend fun scanWeiXinVideos(helper: WeiXinCleanHelper): List<DeepCleanHelper.MediaEntry> {
    return helper.getWeiXinMedia(isVideo = true)
}
