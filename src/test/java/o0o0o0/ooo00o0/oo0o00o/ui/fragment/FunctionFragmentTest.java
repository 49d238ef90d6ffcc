package o0o0o0.ooo00o0.oo0o00o.ui.fragment;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.zenberia.rmon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o0o0o0.ooo00o0.oo0o00o.ToolsHost;

@RunWith(RobolectricTestRunner.class)
public class FunctionFragmentTest {

    /** Nothing in the app shows this tab; hosted here, each tile asks for an ad and opens its screen only once one closes. */
    @Test
    public void tilesWaitForAnAdToClose() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FunctionFragment fragment = new FunctionFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int tile : new int[]{R.id.phoneSpeed, R.id.electricity, R.id.temperature, R.id.safe}) {
            fragment.binding.getRoot().findViewById(tile).performClick();
            ToolsHost.run(java.time.Duration.ofMillis(200));
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
