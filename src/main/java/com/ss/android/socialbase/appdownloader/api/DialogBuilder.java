package com.ss.android.socialbase.appdownloader.api;

public interface DialogBuilder {
    DownloadDialog create();
    Object setTitle(int arg0);
}
