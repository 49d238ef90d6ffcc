package com.ss.android.downloadlib.addownload.store;

/** The main button of an interceptor's dialog: go on, or leave it. */
public interface ContinueCallback {
    void onContinue();

    void onCancel();
}
