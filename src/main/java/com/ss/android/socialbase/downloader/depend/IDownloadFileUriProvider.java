/*
 * Declares a hook that maps an authority and a file path to a Uri.
 */
package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;
public interface IDownloadFileUriProvider {
    Uri getUriForFile(String authority, String filePath);
}
