package com.ss.android.download.api.config;

/** Whether the host takes part in the install steps of a download. */
public interface DownloadCallback {
    boolean isEnabled();

    boolean isSkipped();
}
