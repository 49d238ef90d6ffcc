/*
 * Checks that AnalyticsInit sets up UMeng as a phone with the default channel, loads and keeps the
 * OAID, and starts AdTracker with the app context. It also checks that DeviceOaid ignores empty
 * and null ids.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.common.DeviceIdHolder;
import app.common.PrefsStore;
import app.tracking.AdTracker;
import app.util.DeviceOaid;

import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsInitTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears stored values so an OAID kept by an earlier test cannot answer for this one.
        PrefsStore.clear();
        DeviceIdHolder.oaid = "";
    }

    @After
    public void tearDown() {
        // deviceOaid is static, so it is reset to keep a value set here from reaching later tests.
        UMConfigure.deviceOaid = null;
    }

    @Test
    public void initAnalyticsStartsUmengLoadsTheOaidAndStartsTheAdTracker() {
        // Set before init, because initAnalytics reads the OAID from UMConfigure.
        UMConfigure.deviceOaid = "oaid-7f3a";
        AnalyticsInit.initAnalytics(context);

        assertEquals(UMConfigure.DEVICE_TYPE_PHONE, UMConfigure.deviceType);
        assertEquals("", UMConfigure.channel); // no channel in the manifest: DeviceInfo's default
        assertEquals("oaid-7f3a", DeviceIdHolder.getOaid());
        // AdTracker gets the exact context passed to initAnalytics.
        assertSame(context, AdTracker.INSTANCE.context);
        // kept: the next start reads it back without asking UMeng
        DeviceIdHolder.oaid = "";
        UMConfigure.deviceOaid = "other";
        DeviceIdHolder.loadOaid();
        assertEquals("oaid-7f3a", DeviceIdHolder.oaid);
    }

    @Test
    public void anEmptyOaidNeverReplacesAKnownOne() {
        DeviceOaid.setOaid("oaid-1");
        DeviceOaid.setOaid("");
        DeviceOaid.setOaid(null);
        // The first non-empty id stays; the later "" and null calls leave it unchanged.
        assertEquals("oaid-1", DeviceOaid.getOaid());
    }
}
