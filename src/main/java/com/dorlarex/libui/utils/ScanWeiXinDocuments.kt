/*
 * Returns helper.getWeiXinFiles with isDocument true and the other parameters defaulted.
 */
package com.dorlarex.libui.utils

suspend fun scanWeiXinDocuments(helper: WeiXinCleanHelper): List<WeiXinCleanHelper.WeiXinFileEntry> {
    return helper.getWeiXinFiles(isDocument = true)
}
