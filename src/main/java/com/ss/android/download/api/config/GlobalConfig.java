package com.ss.android.download.api.config;

/** The host's global download settings (none are read here). */
public interface GlobalConfig {
}
