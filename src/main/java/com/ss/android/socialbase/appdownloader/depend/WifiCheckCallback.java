package com.ss.android.socialbase.appdownloader.depend;

public interface WifiCheckCallback {
    void onWifiReady();
}
