/*
 * Carries the tags and labels that click and download events are logged with, plus the referrer,
 * download scene and event switches for one ad. The nested Builder fills the private fields
 * directly, each setter returning the builder so calls chain, and build returns the single
 * instance made with the builder. Nothing sets other defaults, so every string starts null and
 * every flag false. After building, only the referrer and the download scene have setters on the
 * object itself.
 */
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadEventConfig;

/** The ad layer's own event configuration. */
public class AdDownloadEventConfig implements DownloadEventConfig {
    private String clickButtonTag;
    private String clickItemTag;
    private String clickStartLabel;
    private String clickPauseLabel;
    private String clickContinueLabel;
    private String clickInstallLabel;
    private String clickOpenLabel;
    private String storageDenyLabel;
    private String refer;
    private int downloadScene;
    private boolean enableClickEvent;
    private boolean enableNoChargeClickEvent;
    private boolean enableV3Event;

    /**
     * DownloadTaskInfo.getClickButtonTag forwards to this getter on its event configuration.
     */
    public String getClickButtonTag() {
        return clickButtonTag;
    }

    public String getClickItemTag() {
        return clickItemTag;
    }

    public String getClickStartLabel() {
        return clickStartLabel;
    }

    public String getClickPauseLabel() {
        return clickPauseLabel;
    }

    public String getClickContinueLabel() {
        return clickContinueLabel;
    }

    public String getClickInstallLabel() {
        return clickInstallLabel;
    }

    public String getStorageDenyLabel() {
        return storageDenyLabel;
    }

    /**
     * DownloadTaskInfo.getRefer reads the referrer through this getter.
     */
    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    /**
     * DownloadTaskInfo.getEnableV3Event forwards here, so an unset flag reads as false there too.
     */
    public boolean isEnableV3Event() {
        return enableV3Event;
    }

    public boolean isEnableClickEvent() {
        return enableClickEvent;
    }

    public int getDownloadScene() {
        return downloadScene;
    }

    public void setDownloadScene(int scene) {
        this.downloadScene = scene;
    }

    public static class Builder {
        /**
         * Created once per builder; build returns this same object each time, so later builder
         * calls also change any config already built.
         */
        private final AdDownloadEventConfig config = new AdDownloadEventConfig();

        public Builder setClickButtonTag(String tag) {
            config.clickButtonTag = tag;
            return this;
        }

        public Builder setClickItemTag(String tag) {
            config.clickItemTag = tag;
            return this;
        }

        public Builder setClickStartLabel(String label) {
            config.clickStartLabel = label;
            return this;
        }

        public Builder setClickPauseLabel(String label) {
            config.clickPauseLabel = label;
            return this;
        }

        public Builder setClickContinueLabel(String label) {
            config.clickContinueLabel = label;
            return this;
        }

        public Builder setClickInstallLabel(String label) {
            config.clickInstallLabel = label;
            return this;
        }

        public Builder setClickOpenLabel(String label) {
            config.clickOpenLabel = label;
            return this;
        }

        public Builder setStorageDenyLabel(String label) {
            config.storageDenyLabel = label;
            return this;
        }

        public Builder setRefer(String refer) {
            config.refer = refer;
            return this;
        }

        public Builder setDownloadScene(int scene) {
            config.downloadScene = scene;
            return this;
        }

        public Builder setIsEnableClickEvent(boolean enable) {
            config.enableClickEvent = enable;
            return this;
        }

        public Builder setIsEnableNoChargeClickEvent(boolean enable) {
            config.enableNoChargeClickEvent = enable;
            return this;
        }

        public Builder setIsEnableV3Event(boolean enable) {
            config.enableV3Event = enable;
            return this;
        }

        /**
         * No field is checked or defaulted here; an unset tag or label stays null for its getter.
         */
        public AdDownloadEventConfig build() {
            return config;
        }
    }
}
