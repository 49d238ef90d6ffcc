package com.ss.android.download.api.config;

/** Extensions the host may add to the ad layer (none are read here). */
public interface ExtensionConfig {
}
