package com.ss.android.socialbase.downloader.depend;

public interface DownloadSettingProvider {
    JSONObject getSettings();
}
