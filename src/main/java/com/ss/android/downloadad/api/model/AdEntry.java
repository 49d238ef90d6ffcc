package com.ss.android.downloadad.api.model;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import java.util.List;

import org.json.JSONObject;

/** What the events and settings of an ad's download read: a stored record, or a task being set up. */
public interface AdEntry {
    DownloadEventConfig getEventConfig();

    DownloadController getDownloadController();

    boolean getIsAd();

    String getDownloadUrl();

    long getAdId();

    long getExtraValue();

    JSONObject getExtra();

    DownloadModel getDownloadModel();

    String getLogExtra();

    String getPackageName();

    String getRefer();

    String getClickButtonTag();

    boolean getEnableV3Event();

    int getFunnelType();

    String getOpenUrl();

    /** The entry's own download settings, if it has any. */
    JSONObject getEmptyJson();

    JSONObject getEmptyJsonExtra();

    Object getEmptyObject();

    /** The engine's download id. */
    int getPosition();

    List<String> getTagList();

    JSONObject getEmptyJsonAlt();

    boolean getNewActivity();

    int getDefaultStatus();

    String getAppName();

    int getLinkMode();

    long getCustomTime();

    int getDownloadMode();
}
