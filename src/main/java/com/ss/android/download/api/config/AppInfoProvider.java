package com.ss.android.download.api.config;

/** The host's rules about the apps that ads offer. */
public interface AppInfoProvider {
    boolean isVersionCheckEnabled();
}
