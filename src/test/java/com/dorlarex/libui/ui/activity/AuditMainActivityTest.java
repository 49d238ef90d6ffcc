/*
 * Drives the main tab screen under Robolectric. Each test sets the global app config and an
 * optional shared fragment, starts the activity, taps tab buttons and checks which single fragment
 * in the content frame is visible. Config and shared fragment are process-wide singletons, so the
 * after-test hook puts them back; without it, one test's key or app type would leak into the next.
 * Each step that commits fragment work is followed by idling the main looper, so the transactions
 * have run before the assertions.
 */
package com.dorlarex.libui.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.exception.HandlerException;
import com.dorlarex.libui.R;
import com.dorlarex.libui.ui.fragment.WebViewFragment;
import com.dorlarex.libui.utils.AppConfig;
import com.dorlarex.libui.utils.DeviceConstants;
import com.dorlarex.libui.utils.FragmentNavigator;
import com.dorlarex.wz.ui.fragment.DefaultFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuditMainActivityTest {

    @After
    public void reset() {
        FragmentNavigator.Companion.setSharedFragment(null);
        // App type 1 and an empty key are the values that the tests which set nothing rely on.
        AppConfig.INSTANCE.setAppType(1);
        AppConfig.INSTANCE.setCurrentKey("");
    }

    private static AuditMainActivity start() {
        // setup() runs create, start, resume and visible, and the idle afterwards runs fragment
        // commits posted during those steps.
        ActivityController<AuditMainActivity> controller = Robolectric.buildActivity(AuditMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static Fragment shown(AuditMainActivity activity) {
        Fragment visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in the content frame that are not hidden count. The inner
            // assertion fails if two pages are visible at once, so a null result means no page is
            // showing.
            if (fragment.getId() == R.id.content_frame && !fragment.isHidden()) {
                assertEquals("one page at a time", null, visible);
                visible = fragment;
            }
        }
        return visible;
    }

    private static void tap(AuditMainActivity activity, int id) {
        // performClick runs the listener at once, but any fragment transaction it commits is
        // posted, hence the idle.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheSharedFragmentWithTheHomeTab() {
        Fragment home = new Fragment();
        FragmentNavigator.Companion.setSharedFragment(home);
        AuditMainActivity activity = start();

        // With app type 1 and a shared fragment set, the home tab shows that very fragment object.
        assertEquals(home, shown(activity));
        RadioButton homeTab = activity.findViewById(R.id.rb_not_audit);
        assertEquals(View.VISIBLE, homeTab.getVisibility());
        assertTrue(homeTab.isChecked());

        // the product key has no page on the assistant tab: the default page; the tab's marker shows
        tap(activity, R.id.rb_assistant);
        assertTrue(shown(activity) instanceof DefaultFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_selector1).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tab_selector).getVisibility());
    }

    @Test
    public void newIntentWithTheTabExtraSelectsTheAssistantTab() {
        FragmentNavigator.Companion.setSharedFragment(new Fragment());
        AppConfig.INSTANCE.setCurrentKey(DeviceConstants.keyD);
        AuditMainActivity activity = start();

        // onNewIntent is called directly with tab index 1; later, index 2 leaves the home page
        // showing.
        activity.onNewIntent(new Intent().putExtra(AppConfig.INSTANCE.getExtraTab(), 1));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(((RadioButton) activity.findViewById(R.id.rb_assistant)).isChecked());
        // keyD's second tab has no route of its own: the web page
        assertTrue(shown(activity) instanceof WebViewFragment);

        tap(activity, R.id.rb_not_audit);
        // Returning to the home tab shows the shared fragment again rather than a new page.
        assertEquals(FragmentNavigator.Companion.getSharedFragment(), shown(activity));

        activity.onNewIntent(new Intent().putExtra(AppConfig.INSTANCE.getExtraTab(), 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FragmentNavigator.Companion.getSharedFragment(), shown(activity));
    }

    @Test
    public void auditModeBuildsEachTabFromTheKeysRoutes() {
        // App type 2 switches to the cleaner tab bar, whose buttons the test then finds by id.
        AppConfig.INSTANCE.setAppType(2);
        AppConfig.INSTANCE.setCurrentKey(DeviceConstants.keyD);
        AuditMainActivity activity = start();

        // the cleaner tab bar opens on its home tab, keyD's page there is a web page
        assertTrue(activity.findViewById(R.id.rb_clean_tool_base) != null);
        Fragment first = shown(activity);
        assertTrue(first instanceof WebViewFragment);

        tap(activity, R.id.rb_clean_tool_base);
        assertTrue(shown(activity) instanceof WebViewFragment);
        // A different object from the start page, so the start page belongs to another tab; the
        // later rb_clean tap shows it is that tab's page.
        assertFalse(shown(activity) == first);

        // keyD has no page in the extended map: the default page, shown at once
        tap(activity, R.id.rb_clean_tool);
        assertTrue(shown(activity) instanceof DefaultFragment);

        tap(activity, R.id.rb_clean);
        // Switching back reuses the page already built instead of making a new one.
        assertEquals(first, shown(activity));
    }

    @Test
    public void theMineTabAsksTheInitialisedRouterForItsHiddenPath() {
        FragmentNavigator.Companion.setSharedFragment(new Fragment());
        AuditMainActivity activity = start();
        // App has initialised ARouter: the route path is hidden (""), which the router refuses
        assertThrows(HandlerException.class, () -> tap(activity, R.id.rb_my));
    }

    @Test
    public void backTwiceInARowMovesTheTaskBack() {
        FragmentNavigator.Companion.setSharedFragment(new Fragment());
        AuditMainActivity activity = start();

        // The first back press only shows a toast and keeps the task in front.
        activity.onBackPressed();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(shadowOf(activity).isTaskMovedToBack());

        activity.onBackPressed();
        // The toast count stays at 1: an immediate second press moves the task back instead of
        // showing another toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
