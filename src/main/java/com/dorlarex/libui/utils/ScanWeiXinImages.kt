/*
 * Returns helper.getWeiXinMedia with every parameter left at its default.
 */
package com.dorlarex.libui.utils

suspend fun scanWeiXinImages(helper: WeiXinCleanHelper): List<DeepCleanHelper.MediaEntry> {
    return helper.getWeiXinMedia()
}
