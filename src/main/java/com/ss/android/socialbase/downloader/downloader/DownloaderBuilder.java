package com.ss.android.socialbase.downloader.downloader;

public interface DownloaderBuilder {
    ExecutorService getCPUThreadExecutor();
    ChunkAdjustCalculator getChunkAdjustCalculator();
    ChunkCountCalculator getChunkCntCalculator();
    ExecutorService getChunkThreadExecutor();
    Context getContext();
    ExecutorService getDBThreadExecutor();
    DownloadTaskStore getDownloadCache();
    List<DownloadCompleteHandler> getDownloadCompleteHandlers();
    DownloadDns getDownloadDns();
    int getDownloadExpSwitch();
    DownloadLaunchHandler getDownloadLaunchHandler();
    DownloadMonitorListener getDownloadMonitorListener();
    DownloadSettingProvider getDownloadSetting();
    DownloadHeadHttpService getHeadHttpService();
    IDownloadHttpService getHttpService();
    ExecutorService getIOThreadExecutor();
    DownloadIdGenerator getIdGenerator();
    int getMaxDownloadPoolSize();
    ExecutorService getMixApkDownloadExecutor();
    ExecutorService getMixDefaultDownloadExecutor();
    ExecutorService getMixFrequentDownloadExecutor();
    MonitorConfig getMonitorConfig();
    NotificationClickCallback getNotificationClickCallback();
    ExecutorService getOkHttpDispatcherExecutor();
    boolean getTTNetHandler();
    int getWriteBufferSize();
    boolean isDownloadInMultiProcess();
    boolean needAutoRefreshUnSuccessTask();
}
