/*
 * Network tests: SpeedMonitor grading by sample speed, the lifetime check of CachedResponse
 * against FetchScheduler.expiryMs, the wifi-only rule using a connectivity manager injected into
 * DownloadUtils, and DnsResolver's timed async lookup. Static fields are set by reflection and
 * cleared in finally blocks, so no injected manager or DNS remains after a test. The DNS test
 * shows that a lookup slower than its delay answers once, with null.
 */
package com.ss.android.socialbase.downloader.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.fetch.CachedResponse;
import com.ss.android.socialbase.downloader.network.fetch.FetchScheduler;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void aSlowLinkIsPoorAndAFastOneExcellent() throws Exception {
        // The constructor is private, so each monitor is made by reflection and starts with no
        // samples.
        Constructor<SpeedMonitor> constructor = SpeedMonitor.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        SpeedMonitor slow = constructor.newInstance();
        // Same second argument in both samples; 10,000 grades POOR and 1,000,000 grades EXCELLENT.
        slow.addSample(10_000, 1000);
        assertEquals(NetworkQuality.POOR, slow.getCurrentLevel());
        SpeedMonitor fast = constructor.newInstance();
        fast.addSample(1_000_000, 1000);
        assertEquals(NetworkQuality.EXCELLENT, fast.getCurrentLevel());
    }

    @Test
    public void aCachedResponseExpiresOnlyPastItsLifetime() throws Exception {
        // A 300,000 ms lifetime that isExpired compares against.
        FetchScheduler.expiryMs = 300000L;
        CachedResponse response = new CachedResponse("http://localhost/", null, 0L);
        Field fetchedAt = CachedResponse.class.getDeclaredField("fetchedAt");
        fetchedAt.setAccessible(true);
        // fetchedAt is set directly: now is within the lifetime, and 400,000 ms ago exceeds the
        // 300,000 ms lifetime.
        fetchedAt.set(response, System.currentTimeMillis());
        assertFalse(response.isExpired());
        fetchedAt.set(response, System.currentTimeMillis() - 400000L);
        assertTrue(response.isExpired());
    }

    @Test
    public void aWifiOnlyTaskOnWifiIsNotBlockedByTheWifiRule() throws Exception {
        DownloadFacade.setContext(RuntimeEnvironment.getApplication());
        // the connectivity service's name is hidden (""): the engine is given the device's one
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Active network is a connected wifi network, so a wifi-only task is allowed.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // DownloadUtils keeps the manager in a static field; it is set here and reset to null in
        // finally.
        Field cached = DownloadUtils.class.getDeclaredField("connectivityManager");
        cached.setAccessible(true);
        cached.set(null, manager);
        DownloadInfo info = new DownloadInfo();
        info.setOnlyWifi(true);
        try {
            assertFalse(DownloadUtils.isBlockedByWifiOnly(null, info));
        } finally {
            cached.set(null, null);
        }
    }

    @Test
    public void aLookupSlowerThanItsDelayAnswersOnce() throws Exception {
        final CountDownLatch started = new CountDownLatch(1);
        Field configured = DownloadFacade.class.getDeclaredField("downloadDns");
        configured.setAccessible(true);
        // A DNS that sleeps 500 ms, far longer than the 50 ms delay passed to resolveAsync.
        configured.set(null, new DownloadDns() {
            @Override
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                started.countDown();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
                return Collections.singletonList(InetAddress.getByAddress(hostname, new byte[]{10, 0, 0, 1}));
            }
        });
        final List<List<InetAddress>> answers = new CopyOnWriteArrayList<>();
        try {
            DnsResolver.getInstance().resolveAsync("http://slow.test/a.apk", new DnsResolver.DnsCallback() {
                @Override
                public void onResolved(String url, List<InetAddress> addresses) {
                    answers.add(addresses);
                }
            }, 50);
            // Wait until the lookup has begun, then move Robolectric's clock 100 ms, past the 50
            // ms delay.
            started.await(5, TimeUnit.SECONDS);
            SystemClock.sleep(100);
            // The real sleep gives the 500 ms lookup time to finish, so a late second answer would
            // show up.
            Thread.sleep(1500);
        } finally {
            configured.set(null, null);
        }
        // Exactly one callback arrived, carrying null from the expired delay; the lookup's later
        // result was not delivered.
        assertEquals(Collections.singletonList((List<InetAddress>) null), answers);
    }
}
