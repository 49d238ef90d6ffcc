package com.ss.android.downloadlib.callback;

import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;

/** Marks a download that is not installed by itself when it completes (it handles no completion itself). */
public class ActionCallback implements DownloadCompleteHandler {
}
