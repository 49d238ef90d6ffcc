/*
 * A connection that fills a JSONObject with monitor data and reports its connection info and
 * protocol.
 */
package com.ss.android.socialbase.downloader.network;

import org.json.JSONObject;

public interface MonitorableConnection {
    Object fillMonitorData(JSONObject arg0, boolean arg1);
    String getConnectionInfo();
    String getProtocol();
}
