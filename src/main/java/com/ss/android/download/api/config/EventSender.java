package com.ss.android.download.api.config;

import android.content.Context;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

/** Tells the host that an app was opened from an ad. */
public interface EventSender {
    void sendEvent(Context context, DownloadModel model, DownloadController controller, DownloadEventConfig config,
            String packageName, int type);
}
