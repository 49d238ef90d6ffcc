/*
 * Builder fills a fresh AdEvent field by field, and build returns that same instance. A setter
 * called after build therefore changes the event already handed out, so each Builder should make
 * only one event. Only tag, label, ad id, extra JSON and the v3 flag have getters here.
 */
package com.ss.android.download.api.model;

import org.json.JSONObject;

/** One event of the ad layer, handed to the host's DownloadCallbackConfig. */
public class AdEvent {
    private String tag;
    private String label;
    private boolean isAd;
    private long adId;
    private String logExtra;
    private long customTime;
    private long extraValue;
    private int linkMode;
    /**
     * Held by reference, so later changes to the passed JSONObject show up in the event.
     */
    private JSONObject extJson;
    private String webUrl;
    private int downloadMode;
    /**
     * An int flag, unlike the boolean isAd.
     */
    private int isClick;
    private boolean v3;

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public long getAdId() {
        return adId;
    }

    public JSONObject getExtJson() {
        return extJson;
    }

    public boolean isV3() {
        return v3;
    }

    public static class Builder {
        /**
         * Created once per Builder, and every setter writes into it. Fields that are never set
         * keep Java's defaults: null, 0 or false.
         */
        private final AdEvent event = new AdEvent();

        public Builder setTag(String tag) {
            event.tag = tag;
            return this;
        }

        public Builder setLabel(String label) {
            event.label = label;
            return this;
        }

        public Builder setIsAd(boolean isAd) {
            event.isAd = isAd;
            return this;
        }

        public Builder setAdId(long adId) {
            event.adId = adId;
            return this;
        }

        public Builder setLogExtra(String logExtra) {
            event.logExtra = logExtra;
            return this;
        }

        public Builder setCustomTime(long customTime) {
            event.customTime = customTime;
            return this;
        }

        public Builder setExtraValue(long extraValue) {
            event.extraValue = extraValue;
            return this;
        }

        public Builder setLinkMode(int linkMode) {
            event.linkMode = linkMode;
            return this;
        }

        public Builder setExtJson(JSONObject extJson) {
            event.extJson = extJson;
            return this;
        }

        public Builder setWebUrl(String webUrl) {
            event.webUrl = webUrl;
            return this;
        }

        public Builder setDownloadMode(int downloadMode) {
            event.downloadMode = downloadMode;
            return this;
        }

        public Builder setIsClick(int isClick) {
            event.isClick = isClick;
            return this;
        }

        public Builder setV3(boolean v3) {
            event.v3 = v3;
            return this;
        }

        /**
         * Nothing is copied or checked here; for example, a tag that was never set stays null.
         */
        public AdEvent build() {
            return event;
        }
    }
}
