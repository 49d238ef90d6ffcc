/*
 * Tests two UI pieces by building them directly in a plain AppCompatActivity. FunctionFragment is
 * added to the content view, each of its four tiles is clicked in turn, and the class of the
 * screen each click launches is collected. MainPagerAdapter is built on the same kind of host and
 * checked for its page count, its page fragments and the reuse of tab views.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenberia.rmon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import o0o0o0.ooo00o0.oo0o00o.ToolsHost;
import o0o0o0.ooo00o0.oo0o00o.adapter.MainPagerAdapter;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.ElectricityDetectionActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneAccelerationActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneCoolsDownActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SecurityDetectionActivity;

@RunWith(RobolectricTestRunner.class)
public class FunctionFragmentTest {

    /** Nothing in the app shows this tab; hosted here, each tile asks for an ad and, with none to show, opens its screen. */
    @Test
    public void tilesOpenTheirScreensWhenTheAdHasNoFill() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FunctionFragment fragment = new FunctionFragment();
        // commitNow attaches the fragment right away, so its binding and views exist before the
        // tiles are clicked.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<String> screens = new ArrayList<>();
        // The tile order must match the expected list below. Each pass removes its intent from the
        // queue, so the next pass reads the intent for the next click.
        for (int tile : new int[]{R.id.phoneSpeed, R.id.electricity, R.id.temperature, R.id.safe}) {
            fragment.binding.getRoot().findViewById(tile).performClick();
            // Lets 200 ms of scheduled work run between the click and the check. If nothing was
            // launched, getNextStartedActivity returns null and the chained call throws.
            ToolsHost.run(java.time.Duration.ofMillis(200));
            screens.add(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(List.of(PhoneAccelerationActivity.class.getName(), ElectricityDetectionActivity.class.getName(),
                PhoneCoolsDownActivity.class.getName(), SecurityDetectionActivity.class.getName()), screens);
    }

    /** Nothing in the app makes this pager adapter either: two pages (home, tools), each tab with its icon. */
    @Test
    public void pagerAdapterPairsTheTabsWithTheirPages() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainPagerAdapter adapter = new MainPagerAdapter(activity, activity.getSupportFragmentManager());
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getFragmentForPage(0) instanceof HomeFragment);
        assertTrue(adapter.getFragmentForPage(1) instanceof FunctionFragment);
        FrameLayout bar = new FrameLayout(activity);
        // A null convertView makes the adapter build a new tab view for the bar.
        View tab = adapter.getViewForTab(1, null, bar);
        assertNotNull(((ImageView) tab.findViewById(R.id.tab_main_image)).getDrawable());
        // Passing the earlier view back returns that same instance, so tab views are reused
        // instead of built again.
        assertSame(tab, adapter.getViewForTab(1, tab, bar));
    }
}
