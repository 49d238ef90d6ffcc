package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

public interface DownloadStatusCallback {
    String getEventScene();
    void onMonitor(JSONObject monitorJson);
}
