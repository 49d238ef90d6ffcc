package com.ss.android.download.api.config;

import com.ss.android.download.api.DownloadApi;

/** Another download API for some hosts. */
public interface DownloadApiProvider {
    boolean supports(String name);

    DownloadApi getDownloadApi(String name);
}
