package com.ss.android.download.api.config;

import android.content.Context;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

/** What the host does when an ad asks to open its own landing page instead of downloading. */
public interface DownloadStarter {
    void start(Context context, DownloadModel model, DownloadController controller, DownloadEventConfig config);

    void startWithExtra(Context context, DownloadModel model, DownloadController controller, DownloadEventConfig config,
            String tag, String extra);
}
