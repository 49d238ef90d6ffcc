package com.ss.android.downloadlib.util;

import android.os.Looper;

import com.ss.android.socialbase.downloader.dispatch.WeakHandler;

/** The ad layer's name for the engine's weakly holding handler. */
public class SafeHandler extends WeakHandler {

    public SafeHandler(Looper looper, MessageCallback callback) {
        super(looper, callback);
    }
}
