package com.ss.android.download.api.config;

/** The host's logger of the ad layer's exceptions. */
public interface AppLogger {
    void reportThrowable(Throwable throwable, String message);
}
