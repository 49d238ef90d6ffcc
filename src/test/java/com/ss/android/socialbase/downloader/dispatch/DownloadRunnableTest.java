/*
 * Tests the runnable's completion step and the per-task finish queue in
 * DownloadUtils.performDownload, without any network download. downloadedTask builds a task in the
 * DOWNLOADING state whose temp file already holds three bytes, with one complete handler
 * installed. Finish is then called directly: handlers run before success is recorded, a throwing
 * handler turns the finish into a failure, and a listener that throws or queues a further finish
 * neither blocks nor repeats notifications for that task id.
 */
package com.ss.android.socialbase.downloader.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadTaskListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.impls.DefaultDownloadEngine;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * No download completes here (the User-Agent and Range header names and the temp file's open mode are hidden), so
 * the test starts at the runnable's completion step, with the downloaded bytes in the temp file.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadRunnableTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each caller passes a distinct id (11 to 14), so the tests never share a task's finish queue.
     */
    private DownloadTask downloadedTask(String name, int id, DownloadCompleteHandler handler) throws Exception {
        DownloadTask task = Downloader.with(RuntimeEnvironment.getApplication()).url("http://localhost/" + name)
                .savePath(folder.getRoot().getPath()).name(name);
        task.getDownloadInfo().setId(id);
        task.getDownloadInfo().setStatus(DownloadStatus.DOWNLOADING);
        // Three bytes, so a handler that sees a 3-byte saved file knows the temp file was moved
        // into place.
        Files.write(new File(task.getDownloadInfo().getTempPath(), task.getDownloadInfo().getTempName()).toPath(),
                new byte[]{1, 2, 3});
        // With a null handler this still installs a one-element list holding null.
        task.setDownloadCompleteHandlers(Collections.singletonList(handler));
        return task;
    }

    @Test
    public void finishRunsTheCompleteHandlersBeforeTheSuccess() throws Exception {
        final List<Object> seen = new ArrayList<>();
        DownloadTask task = downloadedTask("a.bin", 11, new DownloadCompleteHandler() {
            @Override
            public boolean canHandle(DownloadInfo info) {
                return true;
            }

            @Override
            public void handle(DownloadInfo info) {
                // the file is in place and no success was reported yet
                seen.add(info.getStatus());
                seen.add(new File(info.getSavePath(), info.getName()).length());
            }
        });
        // The handler saw status DOWNLOADING and a 3-byte file under the save path: the file is
        // moved before handlers run, and SUCCEEDED is only set after them.
        new DownloadRunnable(task, new DefaultDownloadEngine()).finish(task.getDownloadInfo());
        assertEquals(Arrays.asList((Object) DownloadStatus.DOWNLOADING, 3L), seen);
        assertEquals(DownloadStatus.SUCCEEDED, task.getDownloadInfo().getStatus());

        // a handler that throws makes the finish a failure: no success is reported
        DownloadTask failing = downloadedTask("b.bin", 12, new DownloadCompleteHandler() {
            @Override
            public boolean canHandle(DownloadInfo info) {
                return true;
            }

            @Override
            public void handle(DownloadInfo info) throws BaseException {
                throw new BaseException(1001, "handler refused");
            }
        });
        try {
            // The handler's BaseException escapes finish unchanged, with its own message.
            new DownloadRunnable(failing, new DefaultDownloadEngine()).finish(failing.getDownloadInfo());
            fail();
        } catch (BaseException e) {
            assertEquals("handler refused", e.getMessage());
        }
        // The thrown exception left the task short of SUCCEEDED.
        assertNotEquals(DownloadStatus.SUCCEEDED, failing.getDownloadInfo().getStatus());
    }

    @Test
    public void aFinishThatThrewDoesNotHoldUpTheNextFinishOfItsTask() throws Exception {
        DownloadTask task = downloadedTask("c.bin", 13, new DownloadCompleteHandler() {
            @Override
            public boolean canHandle(DownloadInfo info) {
                return false;
            }

            @Override
            public void handle(DownloadInfo info) {
            }
        });
        // This run's success listener throws; the finish that follows must still complete, so the
        // exception did not leave task 13 held.
        DownloadUtils.performDownload(task.getDownloadInfo(), null, new DownloadTaskListener() {
            @Override
            public void onSuccess() {
                throw new IllegalStateException("listener broke");
            }

            @Override
            public void onFailed(BaseException e) {
            }
        });
        // canHandle answers false, so the handler is skipped and finish goes straight to success.
        new DownloadRunnable(task, new DefaultDownloadEngine()).finish(task.getDownloadInfo());
        assertEquals(DownloadStatus.SUCCEEDED, task.getDownloadInfo().getStatus());
    }

    @Test
    public void aListenerQueuedBehindAFinishIsToldOnce() throws Exception {
        final DownloadTask task = downloadedTask("d.bin", 14, null);
        final List<String> told = new ArrayList<>();
        final DownloadTaskListener queued = new DownloadTaskListener() {
            @Override
            public void onSuccess() {
                told.add("success");
            }

            @Override
            public void onFailed(BaseException e) {
                told.add("failed");
            }
        };
        // while the first finish runs, a second caller's listener is queued behind it
        DownloadUtils.performDownload(task.getDownloadInfo(), null, new DownloadTaskListener() {
            @Override
            public void onSuccess() {
                DownloadUtils.performDownload(task.getDownloadInfo(), null, queued);
            }

            @Override
            public void onFailed(BaseException e) {
            }
        });
        assertEquals(Collections.singletonList("success"), told);
        // a later run of the same id tells only its own listener
        DownloadUtils.performDownload(task.getDownloadInfo(), null, null);
        assertEquals(Collections.singletonList("success"), told);
    }
}
