/*
 * Adapts a cached download to AdEntry by forwarding each question to its model, event
 * configuration or controller. The fields are public and may be set directly or through the
 * four-argument constructor; the no-argument one leaves them all null. Many getters dereference
 * their source without a null check, so model getters need isInvalid to be false, and event and
 * controller getters need those objects set. Several AdEntry members answer fixed values, null or
 * 0.
 */
package com.ss.android.downloadlib.addownload.cache;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdEntry;

import java.util.List;

import org.json.JSONObject;

/** The model, event configuration and controller of one ad's download, as the cache holds them. */
public class DownloadTaskInfo implements AdEntry {
    public long id;
    public DownloadModel model;
    public DownloadEventConfig eventConfig;
    public DownloadController controller;

    public DownloadTaskInfo() {
    }

    public DownloadTaskInfo(long id, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller) {
        this.id = id;
        this.model = model;
        this.eventConfig = eventConfig;
        this.controller = controller;
    }

    /** The cache had no model for the id. */
    public boolean isInvalid() {
        return model == null;
    }

    public long getId() {
        return id;
    }

    public DownloadModel getModel() {
        return model;
    }

    public DownloadEventConfig getEventConfig() {
        return eventConfig;
    }

    public DownloadController getDownloadController() {
        return controller;
    }

    public boolean getIsAd() {
        return model.isAd();
    }

    public String getDownloadUrl() {
        return model.getDownloadUrl();
    }

    public long getAdId() {
        // Returns the cache's own id, not the model's getId, so the two can differ.
        return id;
    }

    public long getExtraValue() {
        return model.getExtraValue();
    }

    public JSONObject getExtra() {
        return model.getExtra();
    }

    public DownloadModel getDownloadModel() {
        return model;
    }

    public String getLogExtra() {
        return model.getLogExtra();
    }

    public String getPackageName() {
        return model.getPackageName();
    }

    public String getRefer() {
        return eventConfig.getRefer();
    }

    public String getClickButtonTag() {
        return eventConfig.getClickButtonTag();
    }

    public boolean getEnableV3Event() {
        return eventConfig.isEnableV3Event();
    }

    public int getFunnelType() {
        // Only AdDownloadModel carries a funnel type; any other model answers 1, the same as that
        // class's default.
        return model instanceof AdDownloadModel ? ((AdDownloadModel) model).getFunnelType() : 1;
    }

    public String getOpenUrl() {
        // A model without a deep link yields null instead of failing on getOpenUrl.
        return model.getDeepLink() == null ? null : model.getDeepLink().getOpenUrl();
    }

    public JSONObject getEmptyJson() {
        return model.getDownloadSettings();
    }

    public JSONObject getEmptyJsonExtra() {
        return null;
    }

    public Object getEmptyObject() {
        return null;
    }

    /**
     * No engine download id is kept here, so this is always 0.
     */
    public int getPosition() {
        return 0;
    }

    public List<String> getTagList() {
        return null;
    }

    public JSONObject getEmptyJsonAlt() {
        return null;
    }

    public boolean getNewActivity() {
        return controller.enableNewActivity();
    }

    public int getDefaultStatus() {
        return 0;
    }

    public String getAppName() {
        return model.getName();
    }

    public int getLinkMode() {
        return controller.getLinkMode();
    }

    public long getCustomTime() {
        return 0;
    }

    public int getDownloadMode() {
        return controller.getDownloadMode();
    }
}
