package com.ss.android.downloadlib.addownload;

/** What other parts of the ad layer ask of the handler of one download URL. */
public interface AdDownloadTask {
    boolean handleComplianceDialogPresence();

    boolean handleComplianceDialog2(boolean marketFailed);

    boolean canOpenQuickApp();

    void restartDownload(boolean click);

    void restartFromState(boolean click);

    void notifyInstalled();

    void notifyIdle();

    /** Starts the download, after the path and storage permission checks. */
    void prepareAndDownload(boolean click, boolean reserve);
}
