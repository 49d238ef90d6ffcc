/*
 * Runs the app downloader (AppDownloadManager, Downloader, the retry and Wi-Fi resume pieces,
 * notifications and DownloadReceiver) under Robolectric against a local MockWebServer. Each test
 * starts a fresh server, takes the Application from RecordingListener.useApplication, initializes
 * AppDownloadManager with it and saves into a TemporaryFolder. Downloads start either through
 * AppDownloadManager.enqueue with an AppDownloadBuilder or through Downloader.with; a
 * RecordingListener records named events and the last error, and await blocks until a given event.
 * Tests then check the event order, the DownloadInfo the Downloader holds, the requests the server
 * recorded and the files in the folder.
 */
package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ss.android.socialbase.appdownloader.resume.WifiResumeManager;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.constants.ManufacturerKeys;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.HttpStatusException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.BaseNotification;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app downloader against a local HTTP server. The hidden strings stop every download before a byte is written:
 * request header names are hidden (OkHttp refuses an empty name) and so is the temp file's open mode.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private String dir;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RecordingListener.useApplication();
        // Only the Application is given; the other init arguments are null.
        AppDownloadManager.getInstance().init(app, null, null, null, null);
        // Every test saves into this fresh folder, so files from one test never reach another.
        dir = folder.getRoot().getAbsolutePath();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    @Test
    public void enqueueMakesTheTaskAndStopsAtTheHiddenUserAgentHeader() throws Exception {
        RecordingListener listener = new RecordingListener();
        // The referer also becomes the file name, as the getName check below shows.
        int id = AppDownloadManager.getInstance().enqueue(new AppDownloadBuilder(app, url("/a.apk"))
                .setSavePath(dir).setReferer("a.apk").setAppName("App A").setDownloadListener(listener));

        // The returned id is the one the facade computes from this URL and save path.
        assertEquals(DownloadFacade.getDownloadId(url("/a.apk"), dir), id);
        listener.await("failed");
        // Exactly these three events in this order: the task is prepared and started before it
        // fails.
        assertEquals("[prepare, start, failed]", listener.events.toString());
        DownloadInfo info = Downloader.getInstance(app).getDownloadInfo(id);
        assertEquals(url("/a.apk"), info.getUrl());
        assertEquals("a.apk", info.getName());
        assertEquals("App A", info.getTitle());
        // -1 is the status the failed task is left in; compare -2 for the paused task below.
        assertEquals(-1, info.getStatus());
        assertTrue(info.getFailedException().getMessage().contains("name is empty"));
        // The failure comes before any request is sent.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void downloaderRequestsTheFileAndStopsAtTheTempFileMode() throws Exception {
        server.enqueue(new MockResponse().setBody("0123456789"));
        RecordingListener listener = new RecordingListener();
        Downloader.with(app).url(url("/b.bin")).savePath(dir).name("b.bin").needDefaultHttpServiceBackUp(true)
                .mainThreadListener(listener).download();

        listener.await("failed");
        // Waits at most one second; the request was sent before the failure.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("GET /b.bin HTTP/1.1", request.getRequestLine());
        // A fresh download asks for the whole file, with no Range header.
        assertNull(request.getHeader("Range"));
        assertTrue(listener.error.getMessage().contains("Illegal mode"));
        // The failure comes before the target file exists.
        assertFalse(new File(dir, "b.bin").exists());
    }

    @Test
    public void failedConnectionsAreRetriedAsManyTimesAsTheTaskAllows() throws Exception {
        // Four error responses for three expected requests: the first try plus retryCount(2)
        // retries; the fourth stays unused.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setResponseCode(500));
        }
        RecordingListener listener = new RecordingListener();
        Downloader.with(app).url(url("/c.apk")).savePath(dir).name("c.apk").needDefaultHttpServiceBackUp(true)
                .retryCount(2).mimeType(ManufacturerKeys.MIME_TYPE).mainThreadListener(listener).download();

        listener.await("failed");
        assertEquals(3, server.getRequestCount());
        // The last error carries the server's status code.
        assertEquals(500, ((HttpStatusException) listener.error).getHttpStatusCode());
        // the retry manager's later restart asks for a network first, and its connectivity service is hidden
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.MINUTES);
        Thread.sleep(300);
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void controlDownloadPausesResumesWithARangeAndRestarts() throws Exception {
        // The first answer's headers come one second late, so the task is still connecting when it
        // is paused; the second answer serves the restart below.
        server.enqueue(new MockResponse().setBody("0123456789").setHeadersDelay(1, TimeUnit.SECONDS));
        server.enqueue(new MockResponse().setBody("0123456789"));
        RecordingListener listener = new RecordingListener();
        int id = Downloader.with(app).url(url("/d.bin")).savePath(dir).name("d.bin").needDefaultHttpServiceBackUp(true)
                .mainThreadListener(listener).download();
        listener.await("start");

        // Code 2 pauses the task, as the awaited pause event shows.
        AppDownloadManager.getInstance().controlDownload(app, id, 2);
        listener.await("pause");
        // Sleeps past the one-second header delay, so a late reply would have had time to turn the
        // task to failed.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(listener.events.contains("failed"));
        DownloadInfo info = Downloader.getInstance(app).getDownloadInfo(id);
        // -2 is the status of the paused task.
        assertEquals(-2, info.getStatus());
        // a listener set on the paused task hears its status at once
        RecordingListener late = new RecordingListener();
        Downloader.getInstance(app).setMainThreadListener(id, late);
        late.await("pause");
        // The original listener is put back with false as the extra argument, so only it hears the
        // resume.
        Downloader.getInstance(app).setMainThreadListener(id, listener, false);

        // four bytes already in the temp file: the resume asks for the rest with a Range header, whose name is hidden
        File temp = new File(info.getTempFilePath());
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(new byte[4]);
        }
        // The recorded progress matches the four bytes written, so the resume starts at offset 4.
        info.setCurBytes(4);
        AppDownloadManager.getInstance().controlDownload(app, id, -2);
        listener.await("failed");
        assertTrue(listener.error.getMessage().contains("name is empty"));
        // Still one request: the resume fails before anything is sent.
        assertEquals(1, server.getRequestCount());

        // a restart drops the bytes and asks for the whole file again
        listener.events.clear();
        // Code -1 restarts the task from scratch.
        AppDownloadManager.getInstance().controlDownload(app, id, -1);
        listener.await("failed");
        // The temp file is emptied before the new request.
        assertEquals(0, temp.length());
        assertEquals(2, server.getRequestCount());
        // Skips the first request, the one from the original download.
        server.takeRequest();
        // The restart's request asks for the whole file, with no Range header.
        assertNull(server.takeRequest().getHeader("Range"));
    }

    @Test
    public void segmentDownloadAsksForRangesWhoseHeaderNameIsHidden() throws Exception {
        RecordingListener listener = new RecordingListener();
        // An empty segment_config is enough to send the task down the segmented path; it fails
        // before any request.
        Downloader.with(app).url(url("/e.bin")).savePath(dir).name("e.bin").needDefaultHttpServiceBackUp(true)
                .downloadSetting(new JSONObject().put("segment_config", new JSONObject()))
                .mainThreadListener(listener).download();

        listener.await("failed");
        assertTrue(listener.error.getMessage().contains("name is empty"));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void installStartsThePackageInstallerForTheDownloadedFile() throws Exception {
        RecordingListener listener = new RecordingListener();
        int id = AppDownloadManager.getInstance().enqueue(new AppDownloadBuilder(app, url("/f.apk"))
                .setSavePath(dir).setReferer("f.apk").setDownloadListener(listener));
        // After the failure the APK is written by hand at the path the task would use, the save
        // folder plus the name taken from the referer.
        listener.await("failed");
        File apk = new File(dir, "f.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[]{1, 2, 3});
        }

        // 1 is the result when the installer is started; the launch may come from another thread,
        // so the loop below polls up to 100 times at 50 ms.
        assertEquals(1, DownloadAppUtils.installOrNotify(app, id, false));
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            install = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Uri.fromFile(apk), install.getData());
        // The intent is started from the application context, so it needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void restoredPausedTaskGetsANotificationWithItsProgress() throws Exception {
        // A paused task built by hand as if restored from storage, 4 of 10 bytes done, with its
        // notification on.
        DownloadInfo info = new DownloadInfo();
        info.setId(4242);
        info.setUrl(url("/g.apk"));
        info.setStatus(DownloadStatus.PAUSED);
        info.setShowNotification(true);
        info.setCurBytes(4);
        info.setTotalBytes(10);
        // The setting exists only around the restore call and is removed with null afterwards, so
        // it does not leak into other tasks.
        DownloadConfig.addTaskSetting(4242, new JSONObject().put("", 1000000000));
        // The restore runs on its own thread, off the main looper; join makes its work finish
        // before the checks.
        Thread restore = new Thread(() -> new WifiResumeManager().onDownloadsChanged(Collections.singletonList(info), 0));
        restore.start();
        restore.join();
        DownloadConfig.addTaskSetting(4242, null);

        // The tracker holds an entry for the task's id carrying the restored byte counts.
        BaseNotification notification = NotificationTracker.getInstance().getEntry(4242);
        assertEquals(4, notification.getDownloadedBytes());
        assertEquals(10, notification.getTotalBytes());
    }

    @Test
    public void receiverIgnoresTheSystemBroadcasts() {
        DownloadReceiver receiver = new DownloadReceiver();
        receiver.onReceive(app, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // A package-added broadcast needs a package: URI to look like the real one.
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example")));
        shadowOf(Looper.getMainLooper()).idle();
        // the actions it answers are hidden: none of these reaches the download service
        assertNull(shadowOf(app).getNextStartedService());
    }
}
