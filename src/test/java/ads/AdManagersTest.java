/*
 * Runs the app's full-screen, home, reward, feed and native ad managers under Robolectric and
 * checks which screen callbacks fire, and in what order. With no ad fill, each load ends in its
 * failure callback once the main looper is idled. A ShownAd handed straight to a manager drives
 * the show, close, render and eCPM-report paths with no load at all. Each test method gets a new
 * test object, so the events list starts empty; startScreen gives it a fresh activity after
 * clearing App.activities.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.evtelin.connect.cache.ReadData;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.zenberia.rmon.App;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {

    private Activity activity;
    /**
     * Callback names, in the order they fire. Assertions compare the whole list, so an extra,
     * missing or reordered callback fails the test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void startScreen() {
        // App.activities is static, so entries left by an earlier test in the same JVM would
        // otherwise carry into this one.
        App.activities.clear();
        // setup() takes the activity through create, start and resume before a manager gets it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs every task posted to the main looper. The load outcomes these tests check show up only
     * after such a run, so every events assertion follows a call to idle.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSplashAdWithNoFillEndsInALoadError() {
        // Fully qualified because the unqualified FullScreenAdManager in this package is a
        // different manager, with its own callback interface.
        app.ads.FullScreenAdManager manager = app.ads.FullScreenAdManager.getInstance();
        app.ads.FullScreenAdManager.AdEventCallback callback = new app.ads.FullScreenAdManager.AdEventCallback() {
            public void show() { events.add("show"); }
            public void onLoadError() { events.add("loadError"); }
            public void close() { events.add("close"); }
        };
        manager.showOrLoad(activity, callback);
        // loading is already true when showOrLoad returns, before any looper run. The run below
        // clears it again once the error has been delivered.
        assertTrue(manager.loading);
        idle();
        // Exactly one loadError: a load that fails must not also report show or close.
        assertEquals(List.of("loadError"), events);
        assertFalse(manager.loading);
    }

    @Test
    public void toolScreenAdsEndInFailWithNoFill() {
        // This package's manager reports a failed load through fail(), not onLoadError().
        FullScreenAdManager.FullScreenAdCallback callback = new FullScreenAdManager.FullScreenAdCallback() {
            public void close() { events.add("close"); }
            public void fail() { events.add("fail"); }
            public void show() { events.add("show"); }
        };
        FullScreenAdManager.getInstance().showAd(activity, callback);
        idle();
        assertEquals(List.of("fail"), events);
        // A failed load leaves nothing cached, so the manager is still not ready afterwards.
        assertFalse(FullScreenAdManager.getInstance().isReady());
        // the failed request went to the tracker with its code id
        assertTrue(ShadowLog.getLogsForTag("AdTracker").stream().anyMatch(item -> item.msg.contains("\"code\":20001")));
    }

    @Test
    public void homeAdsEndInOnFailWithNoFill() {
        // FullScreenAdManager2's failure method is onFail(). It is recorded as "fail" here so this
        // test's expected list reads like the other managers'.
        FullScreenAdManager2.AdCallback callback = new FullScreenAdManager2.AdCallback() {
            public void close() { events.add("close"); }
            public void show() { events.add("show"); }
            public void onFail() { events.add("fail"); }
        };
        FullScreenAdManager2.getInstance().showWithCallback(activity, callback);
        idle();
        assertEquals(List.of("fail"), events);
    }

    @Test
    public void aShowAskedForWhileAPreloadRunsHearsHowThatLoadEnds() {
        // Each manager first starts a load, then gets a show request while that load is still
        // queued. The show must wait for that load's outcome instead of starting a second request.
        FullScreenAdManager.getInstance().loadAd();
        FullScreenAdManager.getInstance().showAd(activity, new FullScreenAdManager.FullScreenAdCallback() {
            public void close() { events.add("close"); }
            public void fail() { events.add("fail"); }
            public void show() { events.add("show"); }
        });
        FullScreenAdManager2.getInstance().preload();
        FullScreenAdManager2.getInstance().showWithCallback(activity, new FullScreenAdManager2.AdCallback() {
            public void close() { events.add("close"); }
            public void show() { events.add("show"); }
            public void onFail() { events.add("fail2"); }
        });
        app.ads.FullScreenAdManager.getInstance().preload();
        app.ads.FullScreenAdManager.getInstance().showOrLoad(activity, new app.ads.FullScreenAdManager.AdEventCallback() {
            public void show() { events.add("show"); }
            public void onLoadError() { events.add("loadError"); }
            public void close() { events.add("close"); }
        });
        idle();
        // One entry per manager, in the order the loads were started. A show that started its own
        // load alongside the preload would add a duplicate entry.
        assertEquals(List.of("fail", "fail2", "loadError"), events);
    }

    @Test
    public void adManagerTellsEachScreenItsOwnFailureCallback() {
        // Nothing has been loaded yet, so the manager is not ready before the first show request.
        assertFalse(AdManager.getInstance().isAdReady());
        // Only onError is overridden, because an interstitial failure from showAd arrives there. A
        // reward ad's failure from showRewardAd goes to onFail instead.
        AdManager.getInstance().showAd("scan", activity, new AdManager.AdCallback() {
            public void onError() { events.add("error"); }
        });
        // The looper is idled between the two requests, so the first failure is recorded before
        // the second request starts.
        idle();
        AdManager.getInstance().showRewardAd("battery", activity, new AdManager.AdCallback() {
            public void onFail() { events.add("fail"); }
            public void onReward() { events.add("reward"); }
        });
        idle();
        assertEquals(List.of("error", "fail"), events);
    }

    @Test
    public void feedLoadStopsWhereTheHiddenWindowServiceNameGivesNoService() {
        // ScreenSize asks getSystemService("") for the window manager: no service, so the size read fails
        assertThrows(NullPointerException.class, () -> FeedAdManager.getInstance().pollAd(activity));
        assertEquals("rmon_feed", FeedAdManager.getInstance().currentCodeId());
    }

    /** An ad as the ad network hands one over: a feed ad renders at once and is shown. */
    static class ShownAd implements TTFeedAd, TTFullScreenVideoAd, MediationNativeManager {
        /**
         * The view the ad hands over. The native test checks that this exact instance ends up in
         * the container.
         */
        final View view;
        /**
         * Set by the code under test through setExpressRenderListener. render() calls it, so
         * render must come after that call or it throws NullPointerException.
         */
        MediationExpressRenderListener listener;
        /**
         * Set by destroy(), so tests can check that hiding or closing released the ad.
         */
        boolean destroyed;

        ShownAd(View view) {
            this.view = view;
        }

        /**
         * Returns itself, so when a manager asks the mediation manager for its show eCPM, it gets
         * the values from getShowEcpm below.
         */
        public MediationNativeManager getMediationManager() { return this; }
        public void setExpressRenderListener(MediationExpressRenderListener listener) { this.listener = listener; }
        public View getAdView() { return view; }
        public void destroy() { destroyed = true; }
        /**
         * Reports itself as an express ad that is ready, so the managers render and show it
         * without waiting.
         */
        public boolean isExpress() { return true; }
        public boolean isReady() { return true; }
        /**
         * Left empty here. The subclass in the no-eCPM test overrides both methods so a show call
         * actually triggers onAdShow.
         */
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { }
        public void showFullScreenVideoAd(Activity activity) { }

        /**
         * Renders synchronously: onRenderSuccess with a 300 by 100 size, then onAdShow, both
         * before render() returns. That is why the container checks after NativeAdManager.render
         * need no looper run.
         */
        public void render() {
            listener.onRenderSuccess(view, 300, 100, true);
            listener.onAdShow();
        }

        public MediationAdEcpmInfo getShowEcpm() {
            return new MediationAdEcpmInfo() {
                // The values the eCPM test looks for in the AdTracker log: "1250.5" and "slot-7".
                public String getEcpm() { return "1250.5"; }
                public String getSlotId() { return "slot-7"; }
            };
        }
    }

    @Test
    public void aRenderedFeedAdFillsItsContainerUntilHidden() {
        FrameLayout container = new FrameLayout(activity);
        // The id is the one the native manager's container is given in the app's layout; the
        // container is passed in directly here.
        container.setId(com.zenberia.rmon.R.id.adContainer);
        // Starts hidden, so the VISIBLE check after render proves that render showed it.
        container.setVisibility(View.GONE);
        ShownAd ad = new ShownAd(new View(activity));

        NativeAdManager.getInstance().render("rmon_feed", activity, container, ad);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The rendered view itself is added as the container's first child; it is not a copy or a
        // wrapper.
        assertSame(ad.view, container.getChildAt(0));

        // hideAd must both destroy the ad and hide the container. Both are checked because either
        // could be dropped on its own.
        NativeAdManager.getInstance().hideAd(container);
        assertTrue(ad.destroyed);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void aShownAdWithNoEcpmInfoStillTellsItsScreenItShowed() throws Exception {
        ShownAd ad = new ShownAd(new View(activity)) {
            FullScreenVideoAdInteractionListener shown;
            // A null eCPM object must not keep the show callback from reaching its screen.
            public MediationAdEcpmInfo getShowEcpm() { return null; }
            public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { shown = listener; }
            // Calls onAdShow on whatever listener the manager set. So FullScreenAdManager2 must
            // set its interaction listener before it calls showFullScreenVideoAd, or this throws
            // NullPointerException.
            public void showFullScreenVideoAd(Activity activity) { shown.onAdShow(); }
        };
        // AdInteractionListener is an inner class, so it is created on the singleton and driven
        // directly by calling onAdShow, with no load involved.
        FullScreenAdManager.getInstance().new AdInteractionListener(ad, new FullScreenAdManager.FullScreenAdCallback() {
            public void close() { }
            public void fail() { }
            public void show() { events.add("show"); }
        }).onAdShow();
        app.ads.FullScreenAdManager.getInstance().new AdInteractionListener(ad, new app.ads.FullScreenAdManager.AdEventCallback() {
            public void show() { events.add("show"); }
            public void onLoadError() { }
            public void close() { }
        }).onAdShow();
        // The private cached ad is set by reflection, so showWithCallback finds an ad already
        // loaded and shows it at once, with no looper run needed.
        java.lang.reflect.Field ready = FullScreenAdManager2.class.getDeclaredField("fullScreenAd");
        ready.setAccessible(true);
        ready.set(FullScreenAdManager2.getInstance(), ad);
        FullScreenAdManager2.getInstance().showWithCallback(activity, new FullScreenAdManager2.AdCallback() {
            public void close() { }
            public void show() { events.add("show"); }
            public void onFail() { }
        });
        // One show from each of the three managers, in call order.
        assertEquals(List.of("show", "show", "show"), events);
    }

    @Test
    public void aShownAdReportsItsEcpmToTheBackendClientAndHearsItsAnswer() throws InterruptedException {
        ReadData.getBaseParam().setApiAdBaseUrl("http://127.0.0.1:9/ad"); // not production, so the client logs; no request is sent
        ShownAd ad = new ShownAd(new View(activity));
        FullScreenAdManager manager = FullScreenAdManager.getInstance();
        // Built on the singleton manager, the same way the manager builds one for a real show.
        FullScreenAdManager.AdInteractionListener listener = manager.new AdInteractionListener(ad,
                new FullScreenAdManager.FullScreenAdCallback() {
                    public void close() { events.add("close"); }
                    public void fail() { events.add("fail"); }
                    public void show() { events.add("show"); }
                });
        // Show, then close, in the order a full-screen ad reports them.
        listener.onAdShow();
        listener.onAdClose();
        assertEquals(List.of("show", "close"), events);
        // Closing the ad destroys it.
        assertTrue(ad.destroyed);
        // The show reports the ad's eCPM and slot id through AdTracker, and the report is logged
        // under that tag.
        assertTrue(ShadowLog.getLogsForTag("AdTracker").stream()
                .anyMatch(item -> item.msg.contains("\"ecpm\":\"1250.5\"") && item.msg.contains("slot-7")));
        // the client warns (no attribution yet) and the manager's report callback logs that answer
        boolean answered = false;
        // Polls for up to 500 rounds of 10 ms, about five seconds. Each round idles the main
        // looper so a callback posted there can run, and the loop stops at the first log line
        // starting with "warn 400".
        for (int i = 0; i < 500 && !answered; i++) {
            Thread.sleep(10);
            idle();
            answered = ShadowLog.getLogs().stream().anyMatch(item -> item.msg.startsWith("warn 400"));
        }
        assertTrue(answered);
    }
}
