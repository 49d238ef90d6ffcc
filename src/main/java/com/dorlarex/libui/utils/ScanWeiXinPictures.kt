/*
 * Returns helper.getWeiXinMedia with isWeiXinOnly false and the other parameters defaulted.
 */
package com.dorlarex.libui.utils

suspend fun scanWeiXinPictures(helper: WeiXinCleanHelper): List<DeepCleanHelper.MediaEntry> {
    return helper.getWeiXinMedia(isWeiXinOnly = false)
}
