package com.ss.android.download.api.model;

/** Where the ad opens the installed app (openUrl) or a web page (webUrl). */
public class DeepLink {
    private final String openUrl;
    private final String webUrl;
    private long id;
    private String packageName;

    public DeepLink(String openUrl, String webUrl, String backupUrl) {
        this.openUrl = openUrl;
        this.webUrl = webUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
