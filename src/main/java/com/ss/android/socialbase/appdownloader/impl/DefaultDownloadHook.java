package com.ss.android.socialbase.appdownloader.impl;

import com.ss.android.socialbase.downloader.downloader.DownloadHandlerCallback;

/** The app downloader's handler callback; the engine keeps none (DownloadFacade.setDownloadHandlerCallback). */
public class DefaultDownloadHook implements DownloadHandlerCallback {
}
