/*
 * Returns helper.getWeiXinFiles with all parameters left at their defaults.
 */
package com.dorlarex.libui.utils

suspend fun scanWeiXinFiles(helper: WeiXinCleanHelper): List<WeiXinCleanHelper.WeiXinFileEntry> {
    return helper.getWeiXinFiles()
}
