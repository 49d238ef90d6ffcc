/*
 * Tests HTTP helpers against a local MockWebServer. It covers streamed downloads with progress
 * callbacks, GET and POST requests that fail before sending, the AdHttpDownloader failure message,
 * TemplatePreloader caching and status fields, and interstitial config defaults compared with a
 * loaded config. setUp fills a 3000-byte body and resets the global config. Each test queues
 * responses in the order its requests are made, because the server answers them first in, first
 * out.
 */
package com.kwad.sdk.core.network.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.kwad.components.ad.interstitial.config.InterstitialConfigs;
import com.kwad.components.ad.interstitial.preload.TemplatePreloader;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkErrorCode;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.ByteArrayOutputStream;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    /**
     * Shared static body, refilled in setUp before each test.
     */
    private static final byte[] BODY = new byte[3000];
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < BODY.length; i++) {
            // The cast wraps values above 127, so index 200 holds -56, and the pattern repeats
            // every 256 bytes.
            BODY[i] = (byte) i;
        }
        server.start();
        // Resets config so each test starts from defaults, for example with no
        // templatePreloadSizeKb.
        ConfigManager.loadConfig(null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String url(String path) {
        return server.url(path).toString();
    }

    private void serveBody() {
        // Each call queues one copy of the body for the next request the server receives.
        server.enqueue(new MockResponse().setBody(new Buffer().write(BODY)));
    }

    @Test
    public void downloadsUrlToStream() throws Exception {
        serveBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Slot 0 counts start and end calls, slot 1 holds the last readBytes, and slot 2 holds the
        // last contentLength.
        long[] progress = new long[3];
        assertTrue(HttpRequest.downloadUrlToStream(url("/video"), out, -1, new AdHttpResponseListener() {
            @Override
            public void onResponseStart() {
                progress[0]++;
            }

            @Override
            public boolean onResponseProgress(long readBytes, long contentLength) {
                progress[1] = readBytes;
                progress[2] = contentLength;
                return false;
            }

            @Override
            public void onResponseEnd() {
                progress[0]++;
            }
        }));
        assertArrayEquals(BODY, out.toByteArray());
        // the content length is looked up under a hidden header name ("" here), so it stays unknown
        assertArrayEquals(new long[] {2, BODY.length, -1}, progress);
        assertEquals("/video", server.takeRequest().getPath());

        serveBody(); // a positive limit only reads ahead, writing nothing
        ByteArrayOutputStream none = new ByteArrayOutputStream();
        // With a limit of 1024 the call still returns true, although the stream receives no bytes.
        assertTrue(HttpRequest.downloadUrlToStream(url("/video"), none, 1024, null));
        assertEquals(0, none.size());
    }

    @Test
    public void getAndPostStopAtTheHiddenRequestMethod() {
        // setRequestMethod(decode("")) throws before anything is sent
        HttpResponse get = HttpRequest.doGet(url("/config"), Collections.singletonMap("Accept", "*/*"));
        // A request that fails before any response gets REQUEST_FAILED, httpCode -1, and the
        // thrown ProtocolException kept on the response.
        assertEquals(NetworkErrorCode.REQUEST_FAILED.errorCode, get.code);
        assertEquals(-1, get.httpCode);
        assertTrue(get.exception instanceof ProtocolException);
        HttpResponse post = HttpRequest.doPost(url("/report"), null, Collections.singletonMap("a", "b"));
        assertTrue(post.exception instanceof ProtocolException);
        assertTrue(HttpRequest.doPost(url("/report"), null, new JSONObject()).exception instanceof ProtocolException);
        // No request reached the server, so all three calls failed before connecting.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void formPostWithEmptyParamsReachesTheRequest() {
        // it builds an empty form, then stops at the hidden request method like any post
        HttpResponse post = HttpRequest.doPost(url("/report"), null, Collections.emptyMap());
        assertTrue(post.exception instanceof ProtocolException);
    }

    @Test
    public void adHttpDownloaderReportsFailures() {
        serveBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AdHttpDownloader.DownloadResult result = new AdHttpDownloader.DownloadResult();
        // A limit of -1 downloads the whole body, so all 3000 bytes arrive.
        assertTrue(AdHttpDownloader.downloadUrl(url("/t.zip"), out, result, -1, null));
        assertEquals(BODY.length, out.size());

        server.enqueue(new MockResponse().setResponseCode(404));
        assertFalse(AdHttpDownloader.downloadUrl(url("/gone.zip"), new ByteArrayOutputStream(), result, -1, null));
        // On a 404 the call returns false and the result message ends with the failed URL's path.
        assertTrue(result.msg.endsWith("/gone.zip"));
    }

    /**
     * Builds a template with one AdInfo holding one matrix template with the given URL; the list
     * is an ArrayList so it can be changed.
     */
    private AdTemplate template(String templateUrl) {
        AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
        matrixTemplate.templateUrl = templateUrl;
        AdInfo adInfo = new AdInfo();
        adInfo.matrixTemplateList = Collections.singletonList(matrixTemplate);
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = new ArrayList<>(Collections.singletonList(adInfo));
        return adTemplate;
    }

    @Test
    public void templatePreloaderDownloadsIntoTheCache() throws Exception {
        serveBody();
        AdTemplate adTemplate = template(url("/tpl.zip"));
        assertTrue(TemplatePreloader.downloadTemplate(adTemplate));
        // A full download gives downloadType 2, downloadStatus 1 and downloadSize 3000.
        assertEquals(2, adTemplate.mAdStatusInfo.downloadType);
        assertEquals(1, adTemplate.mAdStatusInfo.downloadStatus);
        assertEquals(BODY.length, adTemplate.mAdStatusInfo.downloadSize);
        // The second call for the same URL returns true without a new request, so the server count
        // stays at 1.
        assertTrue(TemplatePreloader.downloadTemplate(adTemplate)); // cached: no second request
        assertEquals(1, server.getRequestCount());

        server.enqueue(new MockResponse().setResponseCode(500));
        AdTemplate failing = template(url("/broken.zip"));
        assertFalse(TemplatePreloader.downloadTemplate(failing));
        // A 500 response makes the call return false with downloadStatus 2, and a template with a
        // null URL also returns false.
        assertEquals(2, failing.mAdStatusInfo.downloadStatus);
        assertFalse(TemplatePreloader.downloadTemplate(template(null)));

        // With templatePreloadSizeKb 1, the preload stops at 1 KB: downloadType becomes 3 and
        // downloadSize is 1024 rather than 3000.
        ConfigManager.loadConfig(new JSONObject("{\"templatePreloadSizeKb\":1}")); // streamed preload of 1 KB
        serveBody();
        AdTemplate streamed = template(url("/stream.zip"));
        assertTrue(TemplatePreloader.downloadTemplate(streamed));
        assertEquals(3, streamed.mAdStatusInfo.downloadType);
        assertEquals(1024, streamed.mAdStatusInfo.downloadSize);
    }

    @Test
    public void interstitialConfigsTakeTheServerConfig() throws Exception {
        // These are the defaults after the reset in setUp: 3, 999 and false.
        assertEquals(3, InterstitialConfigs.interstitialMaxCount.getValue());
        assertEquals(999, InterstitialConfigs.interstitialMaxDuration.getValue());
        assertFalse(InterstitialConfigs.interstitialFastClose.getValue());
        // the items' keys are hidden strings, here all "": one value reaches every int item
        ConfigManager.loadConfig(new JSONObject("{\"\":5}"));
        assertEquals(5, InterstitialConfigs.interstitialMaxCount.getValue());
        // Because every int item reads the key "", interstitialShowMode also gets 5.
        assertEquals(5, InterstitialConfigs.interstitialShowMode.getValue());
        assertNotNull(ConfigManager.getConfig());
    }
}
