package com.ss.android.downloadlib.addownload.cache;

/** Whether an ad's app is installed, and in a version that the ad accepts. */
public class InstallStatus {
    public static final int NOT_INSTALLED = 0;
    public static final int INSTALLED = 1;
    public static final int INSTALLED_LOW_VERSION = 2;

    private int status = NOT_INSTALLED;
    private int versionCode;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getResultCode() {
        return status;
    }

    /** Installed in the version that the ad offers, or a newer one. */
    public boolean isInstalled() {
        return status == INSTALLED;
    }
}
