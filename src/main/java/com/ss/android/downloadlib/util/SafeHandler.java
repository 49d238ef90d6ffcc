package com.ss.android.downloadlib.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** A handler that hands its messages to a weakly held callback, so a task's handler does not keep it alive. */
public class SafeHandler extends Handler {
    private final WeakReference<MessageCallback> callback;

    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    public SafeHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback target = callback.get();
        if (target != null && msg != null) {
            target.handleMessage(msg);
        }
    }
}
