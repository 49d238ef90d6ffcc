package com.ss.android.socialbase.downloader.util;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;

/**
 * Feature switches of the engine: bits of one number in the global settings. The settings key is new code's own.
 */
public class DownloadFlags {

    public static final String SETTINGS_KEY = "download_flags";

    public static boolean isEnabled(int flag) {
        return (DownloadFacade.getSettingsJson().optInt(SETTINGS_KEY, 0) & flag) == flag;
    }

    public static boolean hasFlag(int flag) {
        return isEnabled(flag);
    }

    public static boolean isFlagEnabled(int flag) {
        return isEnabled(flag);
    }
}
