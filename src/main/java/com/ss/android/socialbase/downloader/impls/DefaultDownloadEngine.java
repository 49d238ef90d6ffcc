/*
 * Runs each started task as a DownloadRunnable submitted to a TaskDispatcher that this engine
 * owns, and answers stop and is-running queries from that same dispatcher. Each runnable is given
 * this engine, and onRunnableFinished takes a runnable out of the dispatcher.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.dispatch.DownloadRunnable;
import com.ss.android.socialbase.downloader.dispatch.TaskDispatcher;
import com.ss.android.socialbase.downloader.model.DownloadTask;

/** The engine that runs each task as a DownloadRunnable on the TaskDispatcher's executors. */
public class DefaultDownloadEngine extends DownloadEngine {
    private final TaskDispatcher dispatcher = new TaskDispatcher();

    @Override
    protected void doDownload(DownloadTask task) {
        dispatcher.submit(new DownloadRunnable(task, this));
    }

    @Override
    protected void doStop(int id, boolean cancel) {
        if (cancel) {
            dispatcher.pollTask(id);
        } else {
            dispatcher.cancelTask(id);
        }
    }

    @Override
    protected boolean isRunning(int id) {
        return dispatcher.isRunning(id);
    }

    public void onRunnableFinished(DownloadRunnable runnable) {
        dispatcher.removeTask(runnable);
    }
}
