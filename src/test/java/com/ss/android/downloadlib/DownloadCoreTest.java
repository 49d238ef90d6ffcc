/*
 * Drives the ad download layer (DownloadCore, AdDownloadManager, the action and install-guide
 * handlers, the URL cache, the install dialog store and the interceptor chain) under Robolectric
 * against a local MockWebServer. setUp starts the server, builds a live activity, initializes
 * DownloadSdk with it and then fetches the DownloadCore singleton and initializes its callback.
 * The anonymous listener stands for an ad button and appends one state name per callback to the
 * states list. settleUntil pumps the main looper until a name shows up, so each test compares the
 * recorded sequence with what it expects.
 */
package com.ss.android.downloadlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.DownloadUrlCache;
import com.ss.android.downloadlib.addownload.intercept.InterceptorChain;
import com.ss.android.downloadlib.addownload.store.InstallDialogManager;
import com.ss.android.downloadlib.handler.DownloadActionHandler;
import com.ss.android.downloadlib.handler.InstallGuideHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.network.DefaultDownloadConnection;

import java.io.File;
import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.SocketPolicy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DownloadCoreTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own server, started
     * in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled only by the button's callbacks, in the order they arrive; tests compare it whole, by
     * position, or after clearing it between phases.
     */
    private final List<String> states = new ArrayList<>();
    private Activity activity;
    private DownloadCore core;
    /**
     * Set in setUp to the server's /app.apk address; model() reads this field, so a test that
     * needs another address must replace it before building its model.
     */
    private String url;

    /** The ad view's button, as the ad SDK would give it. */
    private final DownloadStatusChangeListener button = new DownloadStatusChangeListener() {
        public void onIdle() {
            states.add("idle");
        }

        // The state that the dialog and pause tests wait for, showing that the engine accepted the
        // task.
        public void onDownloadStart(DownloadModel model, DownloadController controller) {
            states.add("start");
        }

        public void onDownloadActive(DownloadShortInfo info, int percent) {
            states.add("active");
        }

        public void onDownloadPaused(DownloadShortInfo info, int percent) {
            states.add("paused");
        }

        public void onDownloadFailed(DownloadShortInfo info) {
            states.add("failed");
        }

        public void onDownloadFinished(DownloadShortInfo info) {
            states.add("finished");
        }

        public void onInstalled(DownloadShortInfo info) {
            states.add("installed");
        }
    };

    @Before
    public void setUp() throws Exception {
        // The one response queued for every test; buttonFollowsTheDownload expects zero requests,
        // so there it is never served.
        server.enqueue(new MockResponse().setBody("apk"));
        server.start();
        url = server.url("/app.apk").toString();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadSdk.init(activity);
        // Fetched only after DownloadSdk.init has been given the activity.
        core = DownloadCore.getInstance(activity);
        // The host's configuration, as the ad SDK gives it.
        core.getDownloadCallback().setSettingsSource(JSONObject::new).init();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Every model carries the same app name, package and deep link and differs only by ad id (7 to
     * 11 across the tests), so each test works on its own ad.
     */
    private AdDownloadModel model(long id) {
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(id).setDownloadUrl(url).setAppName("Game")
                .setPackageName("com.example.game").setLogExtra("{}")
                .setDeepLink(new DeepLink("game://open", null, null)).build();
        // Inside the app's own storage no storage permission is asked for.
        model.setFilePath(activity.getExternalCacheDir().getPath());
        return model;
    }

    /** Runs the main looper until the button shows the state (the engine and the queries run on their threads). */
    private void settleUntil(String state) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds; the loop gives up silently and leaves
        // the assertions to report a state that never came.
        for (int i = 0; i < 200 && !states.contains(state); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more pass after the state appears runs any callbacks posted in the same burst, so
        // later states are in the list before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonFollowsTheDownload() throws Exception {
        // View id 1 binds the button to ad 7; the first report is the idle state, before any
        // click.
        core.bind(activity, 1, button, model(7));
        settleUntil("idle");
        assertEquals(List.of("idle"), states);
        // The click's arguments (ad id 7, kind 2, default event config and controller) are the
        // same as the pause test's first click.
        core.action(url, 7, 2, new AdDownloadEventConfig.Builder().build(), new AdDownloadController.Builder().build());
        settleUntil("failed");
        // The engine takes the task and reports it, but its User-Agent header has a hidden (empty) name, which
        // OkHttp refuses: no request reaches the server and the button shows the failure.
        assertEquals(List.of("idle", "start"), states.subList(0, 2));
        // Read from the end, because the states between start and failed are not fixed.
        assertEquals("failed", states.get(states.size() - 1));
        assertEquals(0, server.getRequestCount());
        // The view leaves; the handler stays bound to its download by its default listener, until all leave (0).
        core.unbind(url, 1);
        // After view 1 leaves, the task for this URL is still held.
        assertNotNull(MainHandlerProvider.getInstance().getTask(url));
        core.unbind(url, 0);
        assertNull(MainHandlerProvider.getInstance().getTask(url));
    }

    @Test
    public void clickOnADownloadingButtonPausesIt() throws Exception {
        // The host's HTTP service fetches this test's file without the engine's headers (their names are hidden); the
        // server holds its answer, so the download keeps running.
        String running = server.url("/running.apk").toString();
        // A new QueueDispatcher drops the "apk" response that setUp queued, so the only queued
        // answer is the one below, which reads the request and never replies.
        server.setDispatcher(new QueueDispatcher());
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        // Any URL but this test's makes the service throw; the request it builds carries no
        // headers, and call.execute blocks while the server withholds its reply, so the download
        // stays in progress.
        DownloadFacade.setHttpService((maxBytes, requestUrl, headers) -> {
            if (!requestUrl.equals(running)) {
                throw new IOException("not this test's file");
            }
            Call call = DownloadFacade.getOkHttpClient().newCall(new Request.Builder().url(requestUrl).build());
            return new DefaultDownloadConnection(call, call.execute());
        });
        // Replaced before model(11) reads it, so the ad points at the held URL.
        url = running;
        core.bind(activity, 1, button, model(11));
        core.action(url, 11, 2, new AdDownloadEventConfig.Builder().build(), new AdDownloadController.Builder().build());
        // takeRequest returns null after five seconds without a request, so this proves the
        // download reached the server before the second click.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        settleUntil("start");
        // Cleared so that only the states caused by the second click are compared.
        states.clear();
        // A second click on the downloading button pauses the download.
        core.action(url, 11, 2, new AdDownloadEventConfig.Builder().build(), new AdDownloadController.Builder().build());
        settleUntil("paused");
        // Exactly one state: the pause is reported once and nothing follows it.
        assertEquals(List.of("paused"), states);
    }

    @Test
    public void dialogAsksBeforeTheDownload() throws Exception {
        // The dialog is shown for ad 8 with the same button listener, which reports idle as soon
        // as it is bound.
        AdDownloadManager.getInstance().showDialog(activity, "Game", true, model(8), null, null, button, 2);
        settleUntil("idle");
        // The latest dialog shown must be an AlertDialog, whose title carries the app name passed
        // above.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Game", shadowOf(dialog).getTitle().toString());
        assertEquals(List.of("idle"), states);
        // Accepting the dialog starts the download; "start" is expected right after the initial
        // idle.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settleUntil("start");
        assertEquals("start", states.get(1));
    }

    @Test
    public void deeplinkOpensTheInstalledApp() {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(open, new ResolveInfo());
        AdDownloadModel model = model(9);
        DownloadAdInfo adInfo = new DownloadAdInfo(model, new AdDownloadEventConfig.Builder().build(),
                new AdDownloadController.Builder().build());
        DownloadActionHandler.handleDeepLink(adInfo);
        // getNextStartedActivity gives null when nothing was started, so a missing launch fails
        // here with a null pointer.
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("game://open"), started.getData());
    }

    @Test
    public void urlCacheKeepsEachUrlsOwnKey() {
        // The keys' hash and the cached scheme are hidden (""): two packages' keys are put in for one file name.
        DownloadUrlCache cache = DownloadUrlCache.getInstance();
        // Two keys go in under different names; checking each name, and the first again after the
        // second, shows that the second put did not overwrite the first and that a lookup does not
        // consume its entry.
        cache.putMapping("key-one", ":/one/app.apk");
        cache.putMapping("key-two", ":/two/app.apk");
        assertEquals("key-one", cache.getCachedName(":/one/app.apk"));
        assertEquals("key-two", cache.getCachedName(":/two/app.apk"));
        assertEquals("key-one", cache.getCachedName(":/one/app.apk"));
    }

    @Test
    public void installPromptWithoutAdRecordIsNotShown() throws Exception {
        File apk = new File(activity.getExternalCacheDir(), "waiting.apk");
        assertTrue(apk.createNewFile());
        // The APK is created first so the entry points at an existing file; no ad record exists
        // for these ids, so tryShow is expected to return false.
        InstallDialogManager.getInstance().saveEntry(41, 4141, 0, "com.example.waiting", "Waiting", null, apk.getPath());
        assertFalse(InstallDialogManager.getInstance().tryShow(activity, true, null));
    }

    @Test
    public void installGuideWithoutAdInfoRunsOnReturnToTheForeground() {
        // The monitor keeps the first application it was given: this test's one is given instead.
        ReflectionHelpers.setField(ForegroundMonitor.getInstance(), "application", null);
        ForegroundMonitor.getInstance().init(activity.getApplication());
        // A second activity paused and stopped puts the app in the background; the restart below
        // brings it back to the foreground.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // A one-element array, so the lambda can count its runs.
        int[] runs = new int[1];
        // With no ad info the guide is not run at once; it runs exactly once when the app returns
        // to the foreground.
        InstallGuideHandler.handleInstallGuide(null, () -> runs[0]++);
        screen.restart();
        assertEquals(1, runs[0]);
    }

    @Test
    public void interceptorsLetADownloadWithoutMimeTypeGoOn() {
        DownloadAdInfo adInfo = new DownloadAdInfo(model(10), new AdDownloadEventConfig.Builder().build(),
                new AdDownloadController.Builder().build());
        List<DownloadAdInfo> proceeded = new ArrayList<>();
        // The chain holds back only downloads of the hidden (empty) APK mime type; no download has it.
        InterceptorChain.getInstance().dispatch(adInfo, 2, proceeded::add);
        // The chain hands the same adInfo on exactly once.
        assertEquals(List.of(adInfo), proceeded);
    }
}
