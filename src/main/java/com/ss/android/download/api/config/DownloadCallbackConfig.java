package com.ss.android.download.api.config;

import com.ss.android.download.api.model.AdEvent;

/** Where the ad layer's events go: the host's event log, in its two formats. */
public interface DownloadCallbackConfig {
    void sendV1(AdEvent event);

    void sendV3(AdEvent event);
}
