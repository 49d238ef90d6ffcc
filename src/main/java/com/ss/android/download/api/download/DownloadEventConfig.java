package com.ss.android.download.api.download;

/** The tags and labels of the events that a download of an ad reports. */
public interface DownloadEventConfig {
    String getClickButtonTag();

    String getClickItemTag();

    String getClickStartLabel();

    String getClickPauseLabel();

    String getClickContinueLabel();

    String getClickInstallLabel();

    String getStorageDenyLabel();

    String getRefer();

    void setRefer(String refer);

    boolean isEnableV3Event();

    boolean isEnableClickEvent();

    int getDownloadScene();

    void setDownloadScene(int scene);
}
