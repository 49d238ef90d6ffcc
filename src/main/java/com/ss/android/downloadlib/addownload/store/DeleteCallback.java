package com.ss.android.downloadlib.addownload.store;

/** The second button of an interceptor's dialog: delete the download. */
public interface DeleteCallback {
    void delete();
}
