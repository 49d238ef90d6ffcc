/*
 * Tests the compliance flow under Robolectric: the verification request, the icon cache, fetching
 * and storing app info, and the detail, privacy and dialog screens built from the stored record.
 * The anonymous SdkConfig stands for the host's network layer and sends every SDK request to a
 * MockWebServer; setUp installs it through DownloadSdk.setSdkConfig after DownloadSdk.init.
 * Answers are JSON bodies with empty keys. Asynchronous results are awaited with latches or
 * bounded loops that pump the main looper. The icon test swaps DownloadFacade's static httpService
 * and puts the engine's back in a finally block.
 */
package com.ss.android.downloadlib.addownload.compliance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.R;
import com.ss.android.download.api.config.RequestCallback;
import com.ss.android.download.api.config.SdkConfig;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.network.DefaultDownloadConnection;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ComplianceTest {
    private final MockWebServer server = new MockWebServer();

    /** The host's network requests, as the ad SDK hands them in: here against the local server. */
    private final SdkConfig host = new SdkConfig() {
        // One client per config object, used by both request methods.
        private final OkHttpClient client = new OkHttpClient();

        // The method and headers are ignored; the URL is put after "/" on the local server, which
        // is how the path assertion in appInfoIsFetchedAndShown gets "/31com.example.game".
        public void request(String method, String url, Map<String, Object> headers, RequestCallback callback) {
            call(new Request.Builder().url(server.url("/" + url)).build(), callback);
        }

        // Always a POST; contentType and flags are ignored and the body is sent as
        // application/json.
        public void request(String url, byte[] body, String contentType, int flags, RequestCallback callback) {
            call(new Request.Builder().url(server.url("/" + url))
                    .post(RequestBody.create(body, MediaType.parse("application/json"))).build(), callback);
        }

        private void call(Request request, RequestCallback callback) {
            // Runs synchronously on the caller's thread; try-with-resources closes the response,
            // and any exception, including a refused connection once the server is down, goes to
            // onError.
            try (Response response = client.newCall(request).execute()) {
                // The body is read whole whatever the status code, so a server error still reaches
                // onResponse.
                callback.onResponse(response.body().string());
            } catch (Exception e) {
                callback.onError(e);
            }
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        DownloadSdk.init(RuntimeEnvironment.getApplication());
        DownloadSdk.setSdkConfig(host);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The log extra puts the id under the empty key, for example task(21) gives {"": 21}; package
     * and download URL are the same for every id.
     */
    private DownloadTaskInfo task(long id) {
        AdDownloadModel model = new AdDownloadModel.Builder().setAdId(id).setPackageName("com.example.game")
                .setDownloadUrl(server.url("/game.apk").toString()).setLogExtra("{\"\": " + id + "}").build();
        return new DownloadTaskInfo(id, model, new AdDownloadEventConfig.Builder().build(),
                new AdDownloadController.Builder().build());
    }

    @Test
    public void requesterHandsBackTheMarketLink() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"\": \"market://details?id=com.example.game\"}"));
        String[] answer = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        // Both callbacks count the latch down, so the await only proves an answer came; answer[0]
        // tells success from failure.
        ComplianceRequester.getInstance().verify(task(21), new ComplianceCallback() {
            public void onSuccess(String url) {
                answer[0] = url;
                done.countDown();
            }

            public void onFailure() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Does not block here: the request was made before the callback released the latch.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The request and answer keys are hidden (""): the one field is read as status 0 and as the description.
        assertEquals("market://details?id=com.example.game", answer[0]);
    }

    @Test
    public void requesterTellsOfFailureWhenTheServerStaysAway() throws Exception {
        DownloadTaskInfo task = task(22);
        // Shut down before verify, so the host's call fails to connect and reports onError; the
        // requester is expected to turn that into onFailure within ten seconds.
        server.shutdown();
        CountDownLatch failed = new CountDownLatch(1);
        ComplianceRequester.getInstance().verify(task, new ComplianceCallback() {
            public void onSuccess(String url) {
            }

            public void onFailure() {
                failed.countDown();
            }
        });
        assertTrue(failed.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void anIconLargerThanItsFirstReadIsLoaded() throws Exception {
        // a noisy 64x64 image, whose PNG (about 12 KB) the server sends 1 KB at a time
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The fixed seed gives the same noise on every run, and noise compresses badly, so the PNG
        // spans many 1 KB chunks.
        Random random = new Random(1);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray()))
                .throttleBody(1024, 10, TimeUnit.MILLISECONDS));
        // httpService is static, so the engine's service is saved here and restored in finally;
        // without that, later tests would keep this one.
        Object engineService = ReflectionHelpers.getStaticField(DownloadFacade.class, "httpService");
        // maxBytes and headers are ignored; every URL is fetched with a plain GET.
        DownloadFacade.setHttpService((maxBytes, url, headers) -> {
            Call call = DownloadFacade.getOkHttpClient().newCall(new Request.Builder().url(url).build());
            return new DefaultDownloadConnection(call, call.execute());
        });
        Bitmap[] loaded = new Bitmap[1];
        try {
            // The callback is registered for id 41, the same id the load uses.
            IconCache.getInstance().requestIcon(41, bitmap -> loaded[0] = bitmap);
            IconCache.getInstance().loadIcon(41, 41, server.url("/icon.png").toString());
            // Up to 300 rounds of 10 ms, about three seconds, for the throttled body and the
            // main-thread delivery.
            for (int i = 0; i < 300 && loaded[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } finally {
            ReflectionHelpers.setStaticField(DownloadFacade.class, "httpService", engineService);
        }
        assertNotNull(loaded[0]);
    }

    @Test
    public void appInfoIsFetchedAndShown() throws Exception {
        // Every key of the answer is hidden (""), so one value stands for the app's fields and its permission list.
        server.enqueue(new MockResponse().setBody("{\"\": {\"\": [{\"\": \"Camera\"}]}}"));
        // handleDownloadClick returns true when it takes over the click; the recorded path is "/"
        // plus the ad id and the package name.
        assertTrue(AppComplianceManager.getInstance().handleDownloadClick(task(31)));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/31com.example.game", request.getPath());
        ComplianceRecord record = null;
        // The record appears only after the answer is parsed; if it never does, record stays null
        // and the assertion below throws.
        for (int i = 0; i < 200 && record == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            record = ComplianceRecordStore.getInstance().findRecordById(31);
            Thread.sleep(10);
        }
        // The nested list gives one permission whose first element is "Camera".
        assertEquals("Camera", record.permissions.get(0).first);

        // The empty-named extra carries the ad id 31, which the activity uses to find the stored
        // record.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), AppDetailInfoActivity.class).putExtra("", 31L);
        AppDetailInfoActivity details = Robolectric.buildActivity(AppDetailInfoActivity.class, detail).setup().get();
        RecyclerView list = details.findViewById(R.id.permission_list);
        // One row per permission in the record.
        assertEquals(1, list.getAdapter().getItemCount());

        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), AppPrivacyPolicyActivity.class).putExtra("", 31L);
        AppPrivacyPolicyActivity policy = Robolectric.buildActivity(AppPrivacyPolicyActivity.class, privacy).setup().get();
        WebView web = policy.findViewById(R.id.privacy_webview);
        // The web view loads the record's privacy URL.
        assertEquals(record.privacyUrl, shadowOf(web).getLastLoadedUrl());

        // The dialog stops at Color.parseColor("") of its icon background, a hidden colour.
        AppInfoDialog dialog = new AppInfoDialog(details, 31);
        // show() is expected to throw, so the dialog never appears.
        assertThrows(StringIndexOutOfBoundsException.class, dialog::show);
    }
}
