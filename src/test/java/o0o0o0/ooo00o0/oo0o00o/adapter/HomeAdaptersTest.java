/*
 * Checks the home screen's tile, banner and Wi-Fi adapters by building and binding each row by
 * hand, clicking it, and reading which screen the host activity was asked to start. The host and a
 * bare FrameLayout parent are shared by all rows in a test. opened() runs the main looper before
 * it reads the next started intent, so a click's navigation is counted even when it is posted
 * rather than run at once. Each click is read straight after it happens, so the collected class
 * names line up with the item order in the data provider. With no ad loaded, every tile and banner
 * button goes directly to its screen.
 */
package o0o0o0.ooo00o0.oo0o00o.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenberia.rmon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.applist.TaggedItem;
import app.ui.util.HomeDataProvider;
import o0o0o0.ooo00o0.oo0o00o.bean.BannerBean;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.AntiRubbingNetActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.ElectricityDetectionActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.GarbageCleanupActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.NetworkAccelerationActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneAccelerationActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.PhoneCoolsDownActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SecurityDetectionActivity;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SignalDetectionActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeAdaptersTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host; setup() brings it
     * to resumed, and its shadow records the activities it starts.
     */
    private final Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Only gives the adapters a ViewGroup and a context to inflate row layouts against.
     */
    private final FrameLayout parent = new FrameLayout(host);

    /**
     * Each call takes one intent off the shadow's queue, so a second call with no new click
     * returns null; a null result means the click started nothing.
     */
    private String opened() {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachToolTileOpensItsScreenWhenTheAdHasNoFill() {
        // The expected list below fixes both the number of tiles (six) and their order.
        HomeFuncAdapter tiles = new HomeFuncAdapter(host, HomeDataProvider.getFuncList());
        List<String> screens = new ArrayList<>();
        for (int i = 0; i < tiles.getItemCount(); i++) {
            // A fresh holder for each position, all of view type 0, so no state from an earlier
            // bind can carry over to the next row.
            HomeFuncAdapter.ViewHolder tile = tiles.onCreateViewHolder(parent, 0);
            tiles.onBindViewHolder(tile, i);
            tile.itemView.performClick();
            screens.add(opened());
        }
        assertEquals(List.of(GarbageCleanupActivity.class.getName(), PhoneAccelerationActivity.class.getName(),
                PhoneCoolsDownActivity.class.getName(), NetworkAccelerationActivity.class.getName(),
                SecurityDetectionActivity.class.getName(), ElectricityDetectionActivity.class.getName()), screens);
    }

    @Test
    public void eachBannerButtonOpensItsScreenWhenTheAdHasNoFill() {
        List<BannerBean> pages = HomeDataProvider.getBannerList();
        HomeBannerAdapter banner = new HomeBannerAdapter(host, pages);
        List<String> screens = new ArrayList<>();
        for (BannerBean page : pages) {
            // Each page is bound to its own new holder, in the same order as the provider's list.
            HomeBannerAdapter.ViewHolder holder = banner.onCreateHolder(parent, 0);
            // the animation's asset name is hidden (empty): its load fails, which is not what this case looks at
            holder.anim.setFailureListener(ignored -> { });
            // The position argument is 0 for every page, so the outcome depends only on the page
            // object that is passed.
            banner.onBindView(holder, page, 0, pages.size());
            holder.button.performClick();
            screens.add(opened());
        }
        // Five banner pages; two of them lead to the same screens as the first two tool tiles.
        assertEquals(List.of(AntiRubbingNetActivity.class.getName(), SignalDetectionActivity.class.getName(),
                GarbageCleanupActivity.class.getName(), PhoneAccelerationActivity.class.getName(),
                PhoneCoolsDownActivity.class.getName()), screens);
    }

    @Test
    public void wifiRowsShowSignalAndStateAndTheConnectedOneOpensTheSecurityCheck() {
        // Signals of -45, -75 and -90 dBm cover three icon levels, and "home" is given as the
        // connected network, so only row 0 is treated as connected.
        WifiAdapter rows = new WifiAdapter(host, List.of(new TaggedItem("home", -45, "[WPA2-PSK]"),
                new TaggedItem("cafe", -75, "[ESS]"), new TaggedItem("far", -90, "[WPA2-PSK]")), "home");
        int[] icons = new int[3];
        WifiAdapter.ViewHolder[] holders = new WifiAdapter.ViewHolder[3];
        for (int i = 0; i < 3; i++) {
            holders[i] = rows.onCreateViewHolder(parent, 0);
            rows.onBindViewHolder(holders[i], i);
            // getCreatedFromResId reports which resource the drawable was loaded from, so icons
            // are compared by resource id rather than by pixels.
            icons[i] = shadowOf(holders[i].image.getDrawable()).getCreatedFromResId();
        }
        // Worked mapping: -45 gives the connected icon at level 4, while -75 and -90 give the
        // unconnected icons at levels 2 and 1. The connected state therefore picks the icon set,
        // and the signal picks the level within it.
        assertEquals(R.mipmap.ic_connect_4, icons[0]);
        assertEquals(R.mipmap.ic_un_connect_2, icons[1]);
        assertEquals(R.mipmap.ic_un_connect_1, icons[2]);
        // The connected name uses the accent colour and the others dark grey; getColor resolves
        // both through the host's theme, the same way the adapter does.
        assertEquals(host.getColor(R.color.color_3E86FF), holders[0].name.getCurrentTextColor());
        assertEquals(host.getColor(R.color.color_222222), holders[1].name.getCurrentTextColor());

        // The state button of an unconnected row starts no activity, while the connected row's
        // button opens the security check.
        holders[1].state.performClick();
        assertNull(opened());
        holders[0].state.performClick();
        assertEquals(SecurityDetectionActivity.class.getName(), opened());
    }
}
