/*
 * Returns helper.getWeiXinMedia for videos with isWeiXinOnly set to false.
 */
package com.dorlarex.libui.utils

suspend fun scanWeiXinVideoList(helper: WeiXinCleanHelper): List<DeepCleanHelper.MediaEntry> {
    return helper.getWeiXinMedia(isVideo = true, isWeiXinOnly = false)
}
