package com.syraria;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.HashMap;

import text.StringResolver;

public class DelayedTaskScheduler {
    public static HandlerThread workerThread;
    public static Handler workerHandler;
    // Callbacks keyed by arg1 / 100; the first callback registered for a key is kept
    public static HashMap<Integer, ResultCallback> pendingCallbacks;

    public interface ResultCallback {
        void onResult(Object obj, int arg1);
    }

    public static void scheduleMessage(Context context, int what, int arg1, ResultCallback resultCallback, Object obj, long delayMillis) {
        if (context == null || resultCallback == null) {
            return;
        }
        if (pendingCallbacks == null) {
            pendingCallbacks = new HashMap<>();
        }
        Integer key = Integer.valueOf(arg1 / 100);
        if (!pendingCallbacks.containsKey(key)) {
            pendingCallbacks.put(key, resultCallback);
        }
        if (workerThread == null || workerHandler == null) {
            synchronized (DelayedTaskScheduler.class) {
                try {
                    if (workerThread == null) {
                        workerThread = new HandlerThread(StringResolver.decode("", ""));
                        workerThread.start();
                        if (workerHandler == null) {
                            workerHandler = new CallbackHandler(workerThread.getLooper());
                        }
                    }
                } catch (Throwable th) {
                }
            }
        }
        try {
            if (workerHandler != null) {
                Message message = workerHandler.obtainMessage();
                message.what = what;
                message.arg1 = arg1;
                message.obj = obj;
                workerHandler.sendMessageDelayed(message, delayMillis);
            }
        } catch (Throwable th) {
        }
    }

    public static void schedule(Context context, int arg1, ResultCallback resultCallback, Object obj) {
        scheduleMessage(context, 256, arg1, resultCallback, obj, 0L);
    }
}
