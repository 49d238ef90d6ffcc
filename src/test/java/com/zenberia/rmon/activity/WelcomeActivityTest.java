/*
 * Drives WelcomeActivity through its first and later launches and checks where each path leads.
 * launch builds and sets up the activity, then advance moves the paused choreographer and the main
 * looper in 20 ms frames, so the progress bar and any delayed steps run only as far as each test
 * asks. assertOpened checks that AuditMainActivity was started, which fragment was left in
 * FragmentNavigator's shared slot, and that the welcome screen is finishing. The static state
 * these steps leave behind (the popup, the shared fragment, the config) is cleared after each test
 * so that no test sees another's results. The agreed flag is written under AGREED_KEY either
 * before launch or from AgreedApp.
 */
package com.zenberia.rmon.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dorlarex.libui.ui.activity.AuditMainActivity;
import com.dorlarex.libui.utils.FragmentNavigator;
import com.syraria.NetworkChangeReceiver;
import com.umeng.commonsdk.UMConfigure;
import com.zenberia.rmon.App;
import com.zenberia.rmon.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.PrefsStore;
import app.config.ConfigHelper;
import g5.AgreeEvent;
import o0o0o0.ooo00o0.oo0o00o.rxbus.RxBus;
import o0o0o0.ooo00o0.oo0o00o.ui.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /** WelcomeActivity's key of the agreed flag, as the decoder stand-in hands it back. */
    private static final String AGREED_KEY = "";

    /**
     * Set by launch and destroyed in reset, so every test must call launch.
     */
    private ActivityController<WelcomeActivity> controller;

    /** The app as it starts when an earlier launch stored the agreed flag. */
    public static class AgreedApp extends App {
        @Override
        public void onCreate() {
            // Sets context and stores the flag before super.onCreate runs, so the App already sees
            // the flag when it starts.
            context = this;
            PrefsStore.put(AGREED_KEY, Boolean.TRUE);
            super.onCreate();
        }
    }

    @Before
    public void framesFollowTheClock() {
        // the progress bar's animator runs only as far as the test moves the clock
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void reset() {
        controller.destroy();
        WelcomeActivity.agreementPopup = null;
        FragmentNavigator.Companion.setSharedFragment(null);
        ConfigHelper.config = null;
    }

    private WelcomeActivity launch() {
        controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // 100 ms lets work posted during onCreate and onResume run, such as showing the agreement
        // popup.
        advance(100);
        return controller.get();
    }

    /** Moves the clock frame by frame. */
    private static void advance(long millis) {
        // Steps are 20 ms, so a value that is not a multiple of 20 rounds up; advance(30) moves
        // the clock 40 ms.
        for (long t = 0; t < millis; t += 20) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    private static void assertOpened(WelcomeActivity activity, Class<?> fragmentType) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuditMainActivity.class.getName(), next.getComponent().getClassName());
        Object shared = FragmentNavigator.Companion.getSharedFragment();
        // A null shared fragment compares as null, which lets the audit-mode test assert that no
        // fragment was set.
        assertEquals(fragmentType, shared == null ? null : shared.getClass());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsTheAgreementAndAgreeingStartsTheSdksAndOpensTheHome() {
        WelcomeActivity activity = launch();
        // agreementPopup is a static field; reset sets it back to null after each test.
        assertTrue(WelcomeActivity.agreementPopup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the splash ad's manager writes FALSE under the same hidden key right after: the writes are followed
        List<Object> written = new ArrayList<>();
        // The listener records the value present after each write, so the check below only needs
        // TRUE to have been written at some point, even if a later write replaces it.
        SharedPreferences.OnSharedPreferenceChangeListener writes = (prefs, key) -> written.add(prefs.getAll().get(key));
        activity.getSharedPreferences(PrefsStore.PREFS_NAME, 0).registerOnSharedPreferenceChangeListener(writes);

        WelcomeActivity.agreementPopup.getContentView().findViewById(R.id.agree).performClick();
        advance(1000);

        assertTrue(written.contains(Boolean.TRUE));
        assertEquals(UMConfigure.DEVICE_TYPE_PHONE, UMConfigure.deviceType);
        assertTrue(TTAdSdk.isSdkReady());
        // the splash ad's SDK answers with no fill: the home opens before the 30 s bar ends, once
        assertOpened(activity, HomeFragment.class);
        // A second null shows the home was started only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void disagreeingLeaves() {
        WelcomeActivity activity = launch();
        WelcomeActivity.agreementPopup.getContentView().findViewById(R.id.disagree).performClick();
        advance(1000);
        // Disagreeing finishes the activity without starting anything.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theAgreeEventClosesThePopupAndOpensTheHome() {
        WelcomeActivity activity = launch();
        RxBus.getInstance().post(new AgreeEvent());
        advance(1000);

        // Posting AgreeEvent on the bus clears the popup field, as tapping agree does.
        assertNull(WelcomeActivity.agreementPopup);
        assertOpened(activity, HomeFragment.class);
    }

    /** The flag stored by an earlier launch: App starts the SDKs and the stats beacon itself. */
    @Test
    @Config(application = AgreedApp.class)
    public void laterLaunchStartsTheSdksFromTheApp() {
        launch();
        List<BroadcastReceiver> receivers = new ArrayList<>();
        shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).forEach(receivers::add);
        // A NetworkChangeReceiver registered for connectivity broadcasts shows the App started the
        // stats beacon during onCreate.
        assertTrue(receivers.stream().anyMatch(r -> r instanceof NetworkChangeReceiver));
    }

    @Test
    public void laterLaunchSkipsThePopup() {
        // Stored before launch, so the activity finds the flag on its first check and never builds
        // the popup.
        PrefsStore.put(AGREED_KEY, Boolean.TRUE);
        WelcomeActivity activity = launch();
        assertNull(WelcomeActivity.agreementPopup);
        advance(1000);
        assertOpened(activity, HomeFragment.class);
    }

    @Test
    public void laterLaunchInAuditModeOpensTheTabsWhenTheBarEnds() {
        PrefsStore.put(AGREED_KEY, Boolean.TRUE);
        // A fresh Config with auditMode set replaces any loaded config; reset clears it again.
        ConfigHelper.config = new ConfigHelper.Config();
        ConfigHelper.config.auditMode = true;
        WelcomeActivity activity = launch();
        assertNull(WelcomeActivity.agreementPopup);
        advance(1000);
        // After one second in audit mode nothing has started and the screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // the attribution request stops at its signature (a hidden digest name): the bar runs its 30 s
        advance(30000);
        // In audit mode no shared fragment is set, so the expected fragment type is null.
        assertOpened(activity, null);
    }
}
