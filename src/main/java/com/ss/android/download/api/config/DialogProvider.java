package com.ss.android.download.api.config;

/** The host's own dialogs for mobile data and storage cleanup, when it has them. */
public interface DialogProvider {
    void notifyAdId(long adId);

    boolean showMobileDataDialog(int downloadId, String url, boolean beforeStart, long maxWaitMillis);

    long remainingMs();

    void notifyCleanup();

    boolean isReady();

    void show();

    void onDownloadFailed(long adId);

    boolean shouldShowDefaultDialog();

    void onCleanStart();

    boolean showCleanDialog(int downloadId, String url, boolean beforeStart, long needSpace);
}
