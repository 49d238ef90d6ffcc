/*
 * Describes one app download: its URL, app name and package, icon, MIME type, version, deep link,
 * logging extras and task key, with the ad id and an extra value. The nested Builder fills the
 * fields and build returns the instance it made, so later builder calls change the built model
 * too. Many interface methods read no field and return fixed answers: null for backup URLs, MD5,
 * file name, settings and headers, false for toast, Wi-Fi and independent process, and true for
 * notification, auto-install and pause. The file path and funnel type have no builder setter and
 * are set only on the model.
 */
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.QuickAppModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** The ad layer's own download model, built from an ad or a stored record. */
public class AdDownloadModel implements DownloadModel {
    private long id;
    private long extraValue;
    /**
     * Starts true, so isAd answers true unless the builder's setIsAd(false) is called.
     */
    private boolean isAd = true;
    private int modelType;
    private String downloadUrl;
    private String name;
    private String packageName;
    private String appIcon;
    private String mimeType;
    private String filePath;
    private String logExtra;
    private JSONObject extra;
    private int versionCode;
    private String versionName;
    private DeepLink deepLink;
    private String taskKey;
    /**
     * Defaults to 1; DownloadTaskInfo.getFunnelType reads it when its model is this class and
     * answers the same 1 for any other model.
     */
    private int funnelType = 1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }

    public boolean isAd() {
        return isAd;
    }

    public int getModelType() {
        return modelType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * No backup URLs are kept, so callers get null rather than an empty list.
     */
    public List<String> getBackupUrls() {
        return null;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getMd5() {
        return null;
    }

    public String getFileName() {
        return null;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLogExtra() {
        return logExtra;
    }

    public JSONObject getExtra() {
        return extra;
    }

    /**
     * Returns null, so DownloadTaskInfo.getEmptyJson also yields null for a model of this class.
     */
    public JSONObject getDownloadSettings() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return null;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Always 0, as no field holds an executor group.
     */
    public int getExecutorGroup() {
        return 0;
    }

    public String getSdkMonitorScene() {
        return null;
    }

    /**
     * Always 0, since no expected file length is recorded.
     */
    public long getExpectFileLength() {
        return 0;
    }

    public String getNotificationJumpUrl() {
        return null;
    }

    public String getStartToast() {
        return null;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public QuickAppModel getQuickAppModel() {
        return null;
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        return null;
    }

    public boolean isShowToast() {
        return false;
    }

    public boolean isNeedWifi() {
        return false;
    }

    /**
     * Fixed at true whatever the builder was given.
     */
    public boolean isShowNotification() {
        return true;
    }

    public boolean needIndependentProcess() {
        return false;
    }

    public boolean autoInstallWithoutNotification() {
        return false;
    }

    /**
     * Fixed at true; no setter changes it.
     */
    public boolean isAutoInstall() {
        return true;
    }

    public boolean distinctDir() {
        return false;
    }

    public boolean enablePause() {
        return true;
    }

    public boolean shouldDownloadWithPatchApply() {
        return false;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public int getFunnelType() {
        return funnelType;
    }

    public void setFunnelType(int funnelType) {
        this.funnelType = funnelType;
    }

    public static class Builder {
        private final AdDownloadModel model = new AdDownloadModel();

        /**
         * Stores the ad id in the field getId returns; DownloadTaskInfo keeps its own id apart
         * from this one.
         */
        public Builder setAdId(long id) {
            model.id = id;
            return this;
        }

        public Builder setExtraValue(long extraValue) {
            model.extraValue = extraValue;
            return this;
        }

        public Builder setIsAd(boolean isAd) {
            model.isAd = isAd;
            return this;
        }

        public Builder setModelType(int modelType) {
            model.modelType = modelType;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            model.downloadUrl = downloadUrl;
            return this;
        }

        /**
         * Fills the name field that getName returns and DownloadTaskInfo.getAppName forwards.
         */
        public Builder setAppName(String name) {
            model.name = name;
            return this;
        }

        public Builder setPackageName(String packageName) {
            model.packageName = packageName;
            return this;
        }

        public Builder setAppIcon(String appIcon) {
            model.appIcon = appIcon;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            model.mimeType = mimeType;
            return this;
        }

        public Builder setLogExtra(String logExtra) {
            model.logExtra = logExtra;
            return this;
        }

        public Builder setExtra(JSONObject extra) {
            model.extra = extra;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            model.versionCode = versionCode;
            return this;
        }

        public Builder setVersionName(String versionName) {
            model.versionName = versionName;
            return this;
        }

        public Builder setDeepLink(DeepLink deepLink) {
            model.deepLink = deepLink;
            return this;
        }

        public Builder setTaskKey(String taskKey) {
            model.taskKey = taskKey;
            return this;
        }

        public AdDownloadModel build() {
            return model;
        }
    }
}
