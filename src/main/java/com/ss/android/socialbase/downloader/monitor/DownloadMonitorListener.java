package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

/** The host's monitor: gets the engine's events of a task. */
public interface DownloadMonitorListener {
    void reportEvent(int id, String event, JSONObject data);

    void reportStatus(int id, String event, JSONObject data);
}
