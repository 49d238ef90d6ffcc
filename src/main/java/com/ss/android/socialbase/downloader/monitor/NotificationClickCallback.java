package com.ss.android.socialbase.downloader.monitor;

import org.json.JSONObject;

/** The host's event sender: gets the engine's monitoring events. */
public interface NotificationClickCallback {
    void sendEvent(String event, JSONObject params, JSONObject extra, JSONObject labels);
}
