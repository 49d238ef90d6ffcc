package com.ss.android.downloadlib.handler;

/** A yes-or-no answer that comes later. */
public interface BooleanCallback {
    void onResult(boolean result);
}
