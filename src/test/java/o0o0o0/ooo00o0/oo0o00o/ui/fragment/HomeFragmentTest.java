/*
 * Tests HomeFragment by handing it to FragmentNavigator's shared slot and starting
 * AuditMainActivity, whose setup is expected to throw StringIndexOutOfBoundsException from
 * HomeFragment.init. The tests then check what init had done before the throw, and how onResume
 * treats the Wi-Fi permission once it has been denied. The @After hook empties the shared slot, so
 * no test gets a fragment left by an earlier one.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.dorlarex.libui.ui.activity.AuditMainActivity;
import com.dorlarex.libui.utils.FragmentNavigator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.ScreenUtils;
import app.ui.util.HomeDataProvider;
import o0o0o0.ooo00o0.oo0o00o.adapter.HomeBannerAdapter;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void reset() {
        // The slot is static. Without clearing it, a later test could be handed a fragment whose
        // activity has already gone.
        FragmentNavigator.Companion.setSharedFragment(null);
    }

    @Test
    public void theHomeSetsUpItsBannerAndStopsAtTheHiddenIndicatorColour() {
        HomeFragment home = new HomeFragment();
        FragmentNavigator.Companion.setSharedFragment(home);
        // assertThrows returns the exception. The whole stack is searched, not just the top frame,
        // because the throw starts in library code that init calls.
        StringIndexOutOfBoundsException stop = assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(AuditMainActivity.class).setup());
        // Color.parseColor of a hidden (empty) colour name
        assertTrue(java.util.Arrays.stream(stop.getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(HomeFragment.class.getName()) && frame.getMethodName().equals("init")));

        int statusBar = ScreenUtils.getStatusBarHeight(home.requireContext());
        // Requires a positive height, so a margin of 0 cannot pass the next check by accident.
        assertTrue(statusBar > 0);
        assertEquals(statusBar, ((ViewGroup.MarginLayoutParams) home.binding.appName.getLayoutParams()).topMargin);
        assertTrue(home.binding.banner.getAdapter() instanceof HomeBannerAdapter);
        assertEquals(HomeDataProvider.getBannerList().size(), home.binding.banner.getRealCount());
    }

    @Test
    public void aDeniedWifiPermissionIsNotAskedForAgainWhenTheHomeResumes() {
        HomeFragment home = new HomeFragment();
        FragmentNavigator.Companion.setSharedFragment(home);
        // Repeats the failing setup only to bring the fragment to the point where onResume runs.
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(AuditMainActivity.class).setup());
        // the permission names are hidden (empty): asking for them throws where Android would show its dialog
        assertThrows(IllegalArgumentException.class, home::onResume);
        // the user denies; the dialog's dismissal resumes the home, which must not ask again
        home.onRequestPermissionsResult(0, new String[]{"", ""},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Must complete without throwing. That is the whole check that no new permission request
        // is made after the denial.
        home.onResume();
    }
}
