package com.ss.android.download.api.config;

/** The ad view's own compliance dialog, shown before a download starts. */
public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean beforeDownload);

    void handleMarketFailedComplianceDialog();
}
