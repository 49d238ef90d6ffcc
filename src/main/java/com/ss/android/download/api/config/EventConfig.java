package com.ss.android.download.api.config;

/** Whether the host intercepts the download events of the given network. */
public interface EventConfig {
    boolean isInterceptEnabled(boolean wifi);
}
