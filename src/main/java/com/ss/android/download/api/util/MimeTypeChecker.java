package com.ss.android.download.api.util;

import com.ss.android.socialbase.downloader.setting.DownloadConfig;

/** Which downloads the ad layer handles after they finish: app packages. */
public class MimeTypeChecker {
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    public static boolean isMimeAllowed(DownloadConfig config, String mimeType) {
        return APK_MIME_TYPE.equals(mimeType);
    }
}
