package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;
public interface DownloadSettingProvider {
    JSONObject getSettings();
}
