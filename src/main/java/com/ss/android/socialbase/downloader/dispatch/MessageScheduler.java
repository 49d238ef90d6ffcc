/*
 * Runs repeating delayed callbacks for ChunkListener objects on one background looper thread that
 * every instance shares. schedule posts a message carrying the listener. When it fires,
 * handleMessage asks the listener for its next delay and posts it again if that delay is positive,
 * so each listener drives its own chain until it returns zero or less. release detaches the
 * instance, drops its pending messages and turns later schedule calls into no-ops.
 */
package com.ss.android.socialbase.downloader.dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import StringKeys.StringDecoder;

public final class MessageScheduler
        implements Handler.Callback {

    private volatile Handler handler;

    public interface ChunkListener {
        long getDelay();
    }

    public static class LooperHolder {
        /**
         * Set once, the first time LooperHolder is used, by starting a dedicated HandlerThread, so
         * every scheduler posts onto this single thread.
         */
        private static final Looper looper;
        static {
            HandlerThread thread = new HandlerThread(StringDecoder.decode("", ""));
            thread.start();
            looper = thread.getLooper();
        }

        public static Looper getLooper() {
            return looper;
        }
    }

    public static Looper getLooper() {
        return LooperHolder.getLooper();
    }

    {
        handler = new Handler(LooperHolder.getLooper(), this);
    }

    public MessageScheduler(){}

    public void release(){
        Handler this_handler = handler;
        if (this_handler == null) {
            return;
        }
        // The field is cleared before messages are removed, so a callback already running finds no
        // handler in schedule and cannot repost itself.
        handler = null;
        this_handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        if (message.what == 0) {
            try {
                ChunkListener listener = (ChunkListener)message.obj;
                long delay = listener.getDelay();
                // Example: a listener returning 1000 is posted again 1000 ms later, while one
                // returning 0 ends its chain; exceptions from the cast or getDelay are printed and
                // also end it.
                if (delay > 0L) {
                    schedule(listener, delay);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return true;
    }

    public void schedule(ChunkListener listener, long delay) {
        Handler this_handler = handler;
        if (this_handler == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 0;
        message.obj = listener;
        this_handler.sendMessageDelayed(message, delay);
    }
}
