/*
 * Lists every value the host supplies to set up the engine: the context, task store and id
 * generator, HTTP and HEAD services, the executors for each kind of work, a network handler, DNS,
 * settings and monitoring hooks. Downloader.initOrCover passes the builder to DownloadFacade.init,
 * or to DownloadFacade.configure when cover is true. Two methods take a value instead of returning
 * one: addDownloadCompleteHandler and notificationClickCallback. Both return a DownloaderBuilder,
 * so calls can be chained.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.ChunkCountCalculator;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadSettingProvider;
import com.ss.android.socialbase.downloader.monitor.DownloadMonitorListener;
import com.ss.android.socialbase.downloader.monitor.NotificationClickCallback;
import com.ss.android.socialbase.downloader.network.DownloadDns;
import com.ss.android.socialbase.downloader.network.DownloadHeadHttpService;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

import java.util.List;
import java.util.concurrent.ExecutorService;

/** The host's configuration of the engine (DownloadFacade.init); each value it leaves null keeps the default. */
public interface DownloaderBuilder {
    Context getContext();

    DownloadTaskStore getDownloadCache();

    DownloadIdGenerator getIdGenerator();

    ChunkCountCalculator getChunkCntCalculator();

    NotificationClickCallback getNotificationClickCallback();

    /** Keeps the handler of clicks on the download notifications. */
    DownloaderBuilder notificationClickCallback(com.ss.android.socialbase.downloader.depend.NotificationClickCallback callback);

    int getMaxDownloadPoolSize();

    IDownloadHttpService getHttpService();

    DownloadHeadHttpService getHeadHttpService();

    DownloadLaunchHandler getDownloadLaunchHandler();

    ExecutorService getCPUThreadExecutor();

    ExecutorService getIOThreadExecutor();

    ExecutorService getMixDefaultDownloadExecutor();

    ExecutorService getMixFrequentDownloadExecutor();

    ExecutorService getMixApkDownloadExecutor();

    ExecutorService getDBThreadExecutor();

    ExecutorService getChunkThreadExecutor();

    ExecutorService getOkHttpDispatcherExecutor();

    List<DownloadCompleteHandler> getDownloadCompleteHandlers();

    DownloaderBuilder addDownloadCompleteHandler(DownloadCompleteHandler handler);

    MonitorConfig getMonitorConfig();

    int getWriteBufferSize();

    ChunkAdjustCalculator getChunkAdjustCalculator();

    boolean isDownloadInMultiProcess();

    int getDownloadExpSwitch();

    DownloadSettingProvider getDownloadSetting();

    DownloadDns getDownloadDns();

    /**
     * TTNetHandler.DefaultImpl is the shown implementation whose isEnabled returns false and whose
     * services come from DownloadFacade.
     */
    TTNetHandler getTTNetHandler();

    boolean needAutoRefreshUnSuccessTask();

    DownloadMonitorListener getDownloadMonitorListener();
}
