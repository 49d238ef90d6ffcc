/*
 * Holds the link, download and dialog settings that a download reads for one ad, as plain fields
 * with getters. The nested Builder writes the private fields directly and returns itself from each
 * setter, so calls chain, and build hands back the one instance the builder created. The fields
 * that do not start at Java's zero values are set at their declarations: the compliance dialog,
 * new activity, AH and AM flags start as true. On the built object itself only the link mode,
 * download mode and new-activity flag have setters.
 */
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadController;

/** The ad layer's own download controller. */
public class AdDownloadController implements DownloadController {
    private int linkMode;
    private int downloadMode;
    private boolean enableBackDialog;
    private boolean enableMultipleDownload;
    private boolean shouldUseNewWebView;
    private boolean enableShowComplianceDialog = true;
    private boolean autoDownloadOnCardShow;
    private boolean enableNewActivity = true;
    private boolean enableAH = true;
    private boolean enableAM = true;

    public int getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public boolean isEnableBackDialog() {
        return enableBackDialog;
    }

    /** Tasks are added to the download manager unless several downloads of one URL are allowed. */
    public boolean isAddToDownloadManage() {
        // Answers the inverse of the builder's multiple-download flag, so a controller built
        // without setIsEnableMultipleDownload(true) answers true.
        return !enableMultipleDownload;
    }

    public boolean enableShowComplianceDialog() {
        return enableShowComplianceDialog;
    }

    public boolean isAutoDownloadOnCardShow() {
        return autoDownloadOnCardShow;
    }

    public boolean enableNewActivity() {
        return enableNewActivity;
    }

    public void setEnableNewActivity(boolean enable) {
        this.enableNewActivity = enable;
    }

    public boolean enableAH() {
        return enableAH;
    }

    public boolean enableAM() {
        return enableAM;
    }

    public static class Builder {
        /**
         * Made once per builder; build returns this same object every time, so setter calls after
         * build still change a controller already handed out.
         */
        private final AdDownloadController controller = new AdDownloadController();

        public Builder setLinkMode(int linkMode) {
            controller.linkMode = linkMode;
            return this;
        }

        public Builder setDownloadMode(int downloadMode) {
            controller.downloadMode = downloadMode;
            return this;
        }

        public Builder setIsEnableBackDialog(boolean enable) {
            controller.enableBackDialog = enable;
            return this;
        }

        public Builder setIsEnableMultipleDownload(boolean enable) {
            controller.enableMultipleDownload = enable;
            return this;
        }

        public Builder setShouldUseNewWebView(boolean use) {
            controller.shouldUseNewWebView = use;
            return this;
        }

        public Builder setEnableShowComplianceDialog(boolean enable) {
            controller.enableShowComplianceDialog = enable;
            return this;
        }

        public Builder setEnableAH(boolean enable) {
            controller.enableAH = enable;
            return this;
        }

        public Builder setEnableAM(boolean enable) {
            controller.enableAM = enable;
            return this;
        }

        public AdDownloadController build() {
            return controller;
        }
    }
}
