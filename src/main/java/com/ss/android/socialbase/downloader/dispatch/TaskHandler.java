/*
 * Wraps a HandlerThread so tasks can be posted before its looper exists. Posts made before the
 * looper is ready go into a queue, and onLooperPrepared creates the handler and flushes that queue
 * onto it. Later posts go straight to the handler. Call start to begin processing; quit stops the
 * looper.
 */
package com.ss.android.socialbase.downloader.dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TaskHandler {

    public class DelayedTask {
        public Runnable task;
        public long delay;

        public DelayedTask(Runnable task, long delay) {
            this.task = task;
            this.delay = delay;
        }
    }

    public class LooperThread extends HandlerThread {

        public LooperThread(String name) {
            super(name);
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            Looper looper = getLooper();
            // Creating the handler under the same lock that postDelayed uses to enqueue means any
            // task queued while handler was null is already in the queue before the flush below
            // starts.
            synchronized (lock) {
                handler = new Handler(looper);
            }
            // Flush tasks that were posted before the looper was ready
            while (!queue.isEmpty()) {
                DelayedTask task = queue.poll();
                if (task != null) {
                    // The delay is measured from the flush, so a task posted 500 ms before the
                    // looper is ready still waits 500 ms after that point.
                    handler.postDelayed(task.task, task.delay);
                }
            }
        }
    }

    private LooperThread thread;
    private Handler handler;
    private Queue<DelayedTask> queue = new ConcurrentLinkedQueue<DelayedTask>();
    private Object lock = new Object();

    public TaskHandler(String name) {
        thread = new LooperThread(name);
    }

    public void quit() {
        // Quitting the looper drops any messages still pending.
        thread.quit();
    }

    public void start() {
        thread.start();
    }

    public void post(Runnable task) {
        postDelayed(task, 0L);
    }

    public void postDelayed(Runnable task, long delay) {
        // The unlocked read is checked again under the lock so a post racing with onLooperPrepared
        // is either queued before the flush or sent directly to the handler.
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    queue.add(new DelayedTask(task, delay));
                    return;
                }
            }
        }
        handler.postDelayed(task, delay);
    }
}
