package com.ss.android.download.api.config;

import android.content.Context;

/** Lets the host open an app link instead of the default handling. */
public interface DownloadInterceptor {
    boolean openApp(Context context, String url);
}
