/*
 * Test listener that records each status a task reports as a short name in a list shared between
 * the engine's callbacks and the waiting test. Waiting works by polling: await runs the main
 * looper, where main-thread listeners are told, then checks the list. useApplication resets
 * DownloadFacade's static appContext by reflection, so each test must call it before starting
 * tasks.
 */
package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Records the statuses a task reports, for the tests. */
class RecordingListener implements IDownloadListener {
    /**
     * Guarded by its own monitor, since add runs on the looper while await reads it from the test
     * thread.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Holds the last failure's exception; volatile so the test thread sees it once "failed" is
     * listed.
     */
    volatile BaseException error;

    /** The engine keeps the first Application it is given: each test hands it its own. */
    static Application useApplication() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field field = DownloadFacade.class.getDeclaredField("appContext");
        field.setAccessible(true);
        field.set(null, app);
        return app;
    }

    /** Runs the main looper until the event came (the engine tells main-thread listeners there). */
    void await(String event) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds plus looper time, before the test fails.
        for (int i = 0; i < 100; i++) {
            // Runs every task queued on the main looper, which is where main-thread listener
            // callbacks are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (events) {
                if (events.contains(event)) {
                    return;
                }
            }
            Thread.sleep(50);
        }
        fail("no " + event + " in " + events);
    }

    private void add(String event) {
        synchronized (events) {
            events.add(event);
        }
    }

    @Override
    public void onPrepare(DownloadInfo info) {
        add("prepare");
    }

    @Override
    public void onStart(DownloadInfo info) {
        add("start");
    }

    @Override
    public void onProgress(DownloadInfo info) {
        add("progress");
    }

    @Override
    public void onPause(DownloadInfo info) {
        add("pause");
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
        add("success");
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException e) {
        // error is written before "failed" is added, so a waiter that sees the event also sees the
        // exception.
        error = e;
        add("failed");
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        add("cancel");
    }
}
