/*
 * Each setter takes one piece of the host's configuration and returns a DownloadApi, so the host
 * can chain the calls in one expression that ends with init(), which returns nothing.
 */
package com.ss.android.download.api;

import com.ss.android.download.api.config.AppLogger;
import com.ss.android.download.api.config.DialogFactory;
import com.ss.android.download.api.config.DownloadCallback;
import com.ss.android.download.api.config.DownloadCallbackConfig;
import com.ss.android.download.api.config.GlobalConfig;
import com.ss.android.download.api.config.SdkConfig;
import com.ss.android.download.api.config.SettingsSource;
import com.ss.android.download.api.model.DefaultModel;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

/** How the host configures the ad download layer, then starts it with init(). */
public interface DownloadApi {
    DownloadApi setGlobalConfig(GlobalConfig config);

    DownloadApi setDownloadCallbackConfig(DownloadCallbackConfig config);

    DownloadApi setDialogFactory(DialogFactory config);

    DownloadApi setSdkConfig(SdkConfig config);

    DownloadApi setSettingsSource(SettingsSource config);

    DownloadApi setDefaultModel(DefaultModel config);

    /**
     * Unlike the other setters, this one takes a path rather than a configuration object.
     */
    DownloadApi clearDownloadData(String path);

    DownloadApi setDownloadCallback(DownloadCallback callback);

    /**
     * Receives the engine's builder, which lets the host adjust the downloader itself.
     */
    DownloadApi configureDownloader(DownloaderBuilder builder);

    DownloadApi setAppLogger(AppLogger logger);

    void init();
}
