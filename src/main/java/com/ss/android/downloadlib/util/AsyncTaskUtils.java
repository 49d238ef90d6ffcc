package com.ss.android.downloadlib.util;

import android.os.AsyncTask;

/** Runs an AsyncTask on the pool, so that tasks of several ads run side by side. */
public class AsyncTaskUtils {
    @SafeVarargs
    public static <P, R> void execute(AsyncTask<P, ?, R> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
