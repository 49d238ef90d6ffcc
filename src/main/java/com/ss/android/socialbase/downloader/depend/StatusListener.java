package com.ss.android.socialbase.downloader.depend;

public interface StatusListener {
    void onStatusChanged(int arg0, int arg1);
}
