package com.ss.android.download.api.config;

/** Optional settings the host may give the ad layer (none are read here). */
public interface OptionalConfig {
}
