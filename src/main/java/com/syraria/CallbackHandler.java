package com.syraria;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The worker handler of DelayedTaskScheduler: hands each message's object to the callback kept for its arg1 / 100.
 */
public class CallbackHandler extends Handler {

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        DelayedTaskScheduler.ResultCallback callback = DelayedTaskScheduler.pendingCallbacks.get(msg.arg1 / 100);
        if (callback != null) {
            callback.onResult(msg.obj, msg.arg1);
        }
    }
}
