package com.ss.android.download.api.config;

/** Told when the ad layer is about to clean storage for a download. */
public interface CleanSpaceListener {
    void onCleanSpace();
}
