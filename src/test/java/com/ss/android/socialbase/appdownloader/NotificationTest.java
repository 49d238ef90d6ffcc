/*
 * Robolectric tests drive the app-downloader layer against a local MockWebServer: a failed task
 * keeps a progress notification entry but posts nothing, the task's buttons pause, resume and
 * restart it, and two dialog activities close at once. setUp starts the server, points the engine
 * at this test's Application and initializes AppDownloadManager with a callback whose notifyStatus
 * records each button event into buttonEvents. Each test waits on a RecordingListener, which pumps
 * the main looper until the named status arrives, and tearDown shuts the server down.
 */
package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.appdownloader.depend.DeleteCallback;
import com.ss.android.socialbase.appdownloader.notification.DownloadProgressNotification;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.BaseNotification;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started in setUp and shut down in tearDown, so each test gets a fresh server; the first test
     * queues no responses at all.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled in call order by the callback's notifyStatus, so the button test can compare it with
     * an exact sequence.
     */
    private final List<Integer> buttonEvents = new ArrayList<>();
    /**
     * The same callback goes to AppDownloadManager.init and to every handleDownloadStatus call;
     * only notifyStatus records anything, and isHandled and onInstallRequest both answer false.
     */
    private final DeleteCallback callback = new DeleteCallback() {
        @Override
        public boolean isHandled() {
            return false;
        }

        @Override
        public void onDelete(DownloadInfo info) {
        }

        @Override
        public void onPackageRemoved(Context context, String packageName) {
        }

        @Override
        public void notifyStatus(int id, int event, String packageName, int status, long downloadTime) {
            buttonEvents.add(event);
        }

        @Override
        public void onStatusChanged(int id, int event, String expectedPackage, String actualPackage, String extra) {
        }

        @Override
        public boolean onInstallRequest(int id, boolean autoInstall) {
            return false;
        }
    };
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Must run before init, so the engine is bound to this test's Application rather than one
        // kept from an earlier test.
        app = RecordingListener.useApplication();
        AppDownloadManager.getInstance().init(app, null, null, callback, null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void progressNotificationFollowsTheTaskButItsTextsAreHidden() throws Exception {
        RecordingListener listener = new RecordingListener();
        int id = AppDownloadManager.getInstance().enqueue(new AppDownloadBuilder(app, server.url("/n.apk").toString())
                .setSavePath(folder.getRoot().getAbsolutePath()).setReferer("n.apk").setProgressEnabled(true)
                .setDownloadListener(listener));
        listener.await("failed");

        // The tracker keeps the entry under the task id even though the task failed, and its
        // status is the failure status -1.
        BaseNotification notification = NotificationTracker.getInstance().getEntry(id);
        assertTrue(notification instanceof DownloadProgressNotification);
        assertEquals(-1, notification.getStatus());
        // its strings are looked up by hidden names: no notification is built, none is sent to be posted
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertTrue(!DownloadNotificationService.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void buttonsPauseResumeAndRestartTheTask() throws Exception {
        // The first response holds its headers back for one second, so the pause lands while that
        // request is still open; the other two serve the resume and the restart.
        server.enqueue(new MockResponse().setBody("0123456789").setHeadersDelay(1, TimeUnit.SECONDS));
        server.enqueue(new MockResponse().setBody("0123456789"));
        server.enqueue(new MockResponse().setBody("0123456789"));
        RecordingListener listener = new RecordingListener();
        int id = Downloader.with(app).url(server.url("/m.bin").toString()).savePath(folder.getRoot().getAbsolutePath())
                .name("m.bin").needDefaultHttpServiceBackUp(true).mainThreadListener(listener).download();
        // The listener is a main-thread listener, so its events only arrive while await pumps the
        // main looper.
        listener.await("start");
        DownloadInfo info = Downloader.getInstance(app).getDownloadInfo(id);

        // On a running task this call pauses it.
        DownloadHandlerService.handleDownloadStatus(app, info, callback, null);
        listener.await("pause");
        // Sleeping past the one-second header delay lets the first response come back, and the
        // status must still read -2, the paused state.
        Thread.sleep(1200);
        assertEquals(-2, info.getStatus());

        listener.events.clear();
        // On the paused task the same call resumes it, which replays prepare and start before the
        // task fails.
        DownloadHandlerService.handleDownloadStatus(app, info, callback, null);
        listener.await("failed");
        assertEquals("[prepare, start, failed]", listener.events.toString());

        listener.events.clear();
        // A third call on the failed task restarts it; three server requests means each start made
        // exactly one request, and only two notifyStatus events, 5 then 6, were recorded across
        // the three calls.
        DownloadHandlerService.handleDownloadStatus(app, info, callback, null);
        listener.await("failed");
        assertEquals(3, server.getRequestCount());
        assertEquals("[5, 6]", buttonEvents.toString());
    }

    @Test
    public void installGuideAndDeleteDialogNeedTheirHiddenTexts() {
        // Both activities end during setup and launch nothing else, so no started activity
        // remains.
        assertTrue(Robolectric.buildActivity(DownloadTaskDeleteActivity.class, new Intent()).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(JumpUnknownSourceActivity.class, new Intent()).setup().get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
