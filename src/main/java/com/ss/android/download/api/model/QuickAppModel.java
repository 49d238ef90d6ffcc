package com.ss.android.download.api.model;

/** A quick app that can open the ad instead of a download. */
public class QuickAppModel {
    private final String url;

    public QuickAppModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
