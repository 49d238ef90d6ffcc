package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import org.json.JSONObject;

public interface DownloadNotifier {
    boolean canDeleteTask(DownloadInfo arg0);
    boolean handleDeleteTask(DownloadInfo arg0);
    void sendEvent(String arg0, JSONObject arg1, JSONObject arg2, JSONObject arg3);
    boolean tryDeleteTask(DownloadInfo arg0);
}
