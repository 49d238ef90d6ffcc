/*
 * Getters describe the file (addresses, name, md5, mime type, expected length) and the app
 * (package, version, icon). Other getters set how the download behaves (wifi, notification, auto
 * install, pause) and what can open the ad instead of a download (deep link, quick app).
 * setFilePath is the only mutator.
 */
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.QuickAppModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** An app that an ad offers for download, as the ad SDK describes it. */
public interface DownloadModel {
    long getId();

    long getExtraValue();

    boolean isAd();

    int getModelType();

    String getDownloadUrl();

    List<String> getBackupUrls();

    String getName();

    String getPackageName();

    String getAppIcon();

    String getMimeType();

    String getMd5();

    String getFileName();

    String getFilePath();

    /**
     * Lets the download layer record where the file was actually placed, which later getFilePath
     * calls return.
     */
    void setFilePath(String filePath);

    String getLogExtra();

    JSONObject getExtra();

    JSONObject getDownloadSettings();

    Map<String, String> getHeaders();

    int getVersionCode();

    String getVersionName();

    int getExecutorGroup();

    String getSdkMonitorScene();

    long getExpectFileLength();

    String getNotificationJumpUrl();

    String getStartToast();

    DeepLink getDeepLink();

    QuickAppModel getQuickAppModel();

    IDownloadFileUriProvider getDownloadFileUriProvider();

    boolean isShowToast();

    boolean isNeedWifi();

    boolean isShowNotification();

    boolean needIndependentProcess();

    boolean autoInstallWithoutNotification();

    boolean isAutoInstall();

    boolean distinctDir();

    boolean enablePause();

    boolean shouldDownloadWithPatchApply();
}
