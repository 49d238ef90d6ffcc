/*
 * Hosts the web page fragment in a bare activity and drives the web view's chrome and view clients
 * by hand to check loading, progress display, the error page and reload. A reported error only
 * shows once the next progress call reaches 100. So each onReceivedError is followed by
 * onProgressChanged(100) before the test checks which layout is visible. Two helpers build fake
 * error and request objects, so the error code and the main-frame flag can be chosen for each
 * call.
 */
package com.dorlarex.libui.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.dorlarex.libui.databinding.FragmentWebviewLibBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import jsinterface.CommonInterface;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    private static final String URL = "http://127.0.0.1/page.html";

    /**
     * Only the code and description are supplied; the test varies the code to see which errors
     * count as a failed page.
     */
    private static WebResourceError error(int code) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR";
            }
        };
    }

    /**
     * A main-frame request for the page URL, reused for each error that should affect the whole
     * page.
     */
    private static final WebResourceRequest MAIN_FRAME = request(URL, true);

    /**
     * The mainFrame flag lets one helper build both the page request and subresource requests such
     * as an image.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return mainFrame;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void loadsThePageShowsProgressAndOffersAReloadAfterAnError() {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(WebViewFragment.WEB_URL, URL);
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so the binding and the first load already
        // exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FragmentWebviewLibBinding b = fragment.getBinding();

        assertEquals(URL, shadowOf(b.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, b.myTitle.getVisibility());
        assertTrue(b.webView.getSettings().getJavaScriptEnabled());

        WebChromeClient chrome = shadowOf(b.webView).getWebChromeClient();
        WebViewClient client = shadowOf(b.webView).getWebViewClient();
        // Below 100 the bar shows the value and the web view stays hidden.
        chrome.onProgressChanged(b.webView, 40);
        assertEquals(40, b.progressBar.getProgress());
        assertEquals(View.VISIBLE, b.progressBar.getVisibility());
        assertEquals(View.GONE, b.webView.getVisibility());
        // At 100 the bar hides and the page becomes visible.
        chrome.onProgressChanged(b.webView, 100);
        assertEquals(View.GONE, b.progressBar.getVisibility());
        assertEquals(View.VISIBLE, b.webView.getVisibility());

        // ERROR_UNKNOWN (-1) is not taken for a failed page
        client.onReceivedError(b.webView, MAIN_FRAME, error(WebViewClient.ERROR_UNKNOWN));
        chrome.onProgressChanged(b.webView, 100);
        assertEquals(View.GONE, b.noInternetLayout.getVisibility());

        // A host lookup failure on the main frame switches to the no-internet layout once loading
        // finishes.
        client.onReceivedError(b.webView, MAIN_FRAME, error(WebViewClient.ERROR_HOST_LOOKUP));
        chrome.onProgressChanged(b.webView, 100);
        assertEquals(View.VISIBLE, b.noInternetLayout.getVisibility());
        assertEquals(View.GONE, b.webView.getVisibility());

        // links open in the same view
        assertTrue(client.shouldOverrideUrlLoading(b.webView, "http://127.0.0.1/next.html"));
        assertEquals("http://127.0.0.1/next.html", shadowOf(b.webView).getLastLoadedUrl());

        // Reload returns to the URL from the arguments, not to the last link followed.
        b.tvReload.performClick();
        assertEquals(URL, shadowOf(b.webView).getLastLoadedUrl());
        chrome.onProgressChanged(b.webView, 100);
        assertEquals(View.VISIBLE, b.webView.getVisibility());
        assertEquals(View.GONE, b.noInternetLayout.getVisibility());

        // a failed image or script does not hide the page that loaded
        client.onReceivedError(b.webView, request("http://127.0.0.1/missing.png", false), error(WebViewClient.ERROR_HOST_LOOKUP));
        chrome.onProgressChanged(b.webView, 100);
        assertEquals(View.VISIBLE, b.webView.getVisibility());
        assertEquals(View.GONE, b.noInternetLayout.getVisibility());

        // the page's script can close its screen
        new CommonInterface(host).close();
        // Idling lets any work that close() posted to the main thread run before the host is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
