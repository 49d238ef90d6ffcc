package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

public interface DownloadMonitorListener {
    Object monitorEvent(int arg0, String arg1, JSONObject arg2);
    void reportEvent(int downloadResult, String filePath, JSONObject extraInfo);
    void reportStatus(int downloadResult, String filePath, JSONObject extraInfo);
}
