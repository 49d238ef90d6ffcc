/*
 * Robolectric tests that drive the Wi-Fi tool screens against one faked connection. The @Before
 * hook hands the shadow WifiManager a WifiInfo for HomeNet at -50 dBm and 144 link speed, so every
 * screen reads the same network. Each test builds its screen, calls ToolsHost to let time pass,
 * then reads labels through text and checks the next launched screen through started. The
 * anti-rubbing tests set the static WifiUtils.arpTable to a file under the TemporaryFolder, so
 * each one sets it before building its screen.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.zenberia.rmon.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.common.WifiUtils;
import app.phone.tools.ui.view.InstrumentView;
import o0o0o0.ooo00o0.oo0o00o.ToolsHost;

@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {
    /**
     * Gives each test a fresh directory that is deleted afterwards; the ARP tables are written and
     * looked up inside it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void connectToHomeNet() {
        // newInstance makes a WifiInfo without a real connection; the shadow setters fill it in,
        // and setConnectionInfo makes the manager return it to any screen that asks.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setRssi(-50);
        shadowOf(info).setLinkSpeed(144);
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setConnectionInfo(info);
    }

    /**
     * A missing id gives a NullPointerException and a non-text view a ClassCastException; either
     * one fails the calling test.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next intent the shadow recorded, which also removes it from the queue. A null
     * intent or another target class fails the test, and the intent is returned so its extras can
     * be read.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Anti-rubbing: the network, the devices on it (this phone and the complete ARP entries), the ad, the results. */
    @Test
    public void antiRubbingCountsTheDevicesOnTheNetwork() throws IOException {
        // One header line and three rows. The first two have flags 0x2 and real hardware
        // addresses. The third has flags 0x0 and an all-zero address, so it is the entry the count
        // has to leave out.
        File arp = folder.newFile("arp");
        Files.write(arp.toPath(), ("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "192.168.1.1      0x1         0x2         a4:91:b1:00:00:01     *        wlan0\n"
                + "192.168.1.23     0x1         0x2         3c:28:6d:00:00:02     *        wlan0\n"
                + "192.168.1.40     0x1         0x0         00:00:00:00:00:00     *        wlan0\n").getBytes());
        // The field is static and stays set after this test, so any test that reads the table sets
        // it again itself.
        WifiUtils.arpTable = arp;

        // the scan (two plays of the animation) shows them; 3 s on, the reward ad fails and the results follow
        AntiRubbingNetActivity activity = Robolectric.buildActivity(AntiRubbingNetActivity.class).setup().get();
        ToolsHost.runSeconds(7);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraintLayout).getVisibility());
        assertEquals("\"HomeNet\"", text(activity, R.id.device_name));
        assertEquals("3", text(activity, R.id.connect_device));
        Intent results = started(activity, ResultsPageActivity.class);
        // The default is 0, so a missing extra fails the check instead of matching by chance.
        assertEquals(3, results.getIntExtra(ResultsPageActivity.ANTI_RUBBING_NET_QUANTITY, 0));
        assertTrue(activity.isFinishing());
    }

    /** With no table to read, only this phone is counted. */
    @Test
    public void antiRubbingWithoutATableCountsThisPhone() {
        // The file is never created, so there is nothing to read and the count stays at this phone
        // alone, 1.
        WifiUtils.arpTable = new File(folder.getRoot(), "none");
        AntiRubbingNetActivity activity = Robolectric.buildActivity(AntiRubbingNetActivity.class).setup().get();
        ToolsHost.runSeconds(3);
        assertEquals("1", text(activity, R.id.connect_device));
    }

    /** The security check stops where it asks getSystemService("") (a hidden name) for the Wi-Fi manager. */
    @Test
    public void securityCheckStopsAtTheHiddenServiceName() {
        // The extras carry an int signal level and a capability string, the kind of values a scan
        // result gives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecurityDetectionActivity.class)
                .putExtra("", -60).putExtra("", "[WPA2-PSK-CCMP][ESS]");
        // fail() catches a setup that finishes. The catch then requires the NullPointerException's
        // top frame to be in SecurityDetectionActivity itself, so a throw from any other class
        // fails the test.
        try {
            Robolectric.buildActivity(SecurityDetectionActivity.class, intent).setup();
            fail();
        } catch (NullPointerException expected) {
            assertEquals(SecurityDetectionActivity.class.getName(), expected.getStackTrace()[0].getClassName());
        }
        // Built without setup, so no lifecycle method runs and calculateSignalLevel can be called
        // on a screen that never reached onCreate.
        SecurityDetectionActivity screen = Robolectric.buildActivity(SecurityDetectionActivity.class).get();
        // The asserted points lie on 2 × (rssi + 100) kept within 0..100. For example, -75 gives 2
        // × 25 = 50, -51 gives 2 × 49 = 98, and -20 would give 160, which is held at 100.
        assertEquals(0, screen.calculateSignalLevel(-100));
        assertEquals(50, screen.calculateSignalLevel(-75));
        assertEquals(98, screen.calculateSignalLevel(-51));
        assertEquals(100, screen.calculateSignalLevel(-50));
        assertEquals(100, screen.calculateSignalLevel(-20));
    }

    /** Signal detection: a strong signal (-50 dBm) fills the dial to 91-98 %; the screen stops at its feed ad. */
    @Test
    public void signalDetectionFillsTheDialForTheSignal() {
        SignalDetectionActivity activity = ToolsHost.startUpToTheFeedAd(SignalDetectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignalDetectionActivity.class));
        ToolsHost.runSeconds(2);
        assertEquals("\"HomeNet\"", text(activity, R.id.device_name));
        int progress = ((InstrumentView) activity.findViewById(R.id.instrumentView)).getProgress();
        // A range is checked instead of one value, and the message carries the actual progress
        // when the check fails.
        assertTrue(String.valueOf(progress), progress >= 91 && progress < 99);
        assertEquals(View.GONE, activity.findViewById(R.id.toConnect).getVisibility());
    }

    /** Network acceleration: four spinners one after another, the ad (none), then the results page. */
    @Test
    public void networkAccelerationEndsOnTheResultsPage() {
        // The name is checked before any time passes, so it must already be set during setup.
        NetworkAccelerationActivity activity = Robolectric.buildActivity(NetworkAccelerationActivity.class).setup().get();
        assertEquals("\"HomeNet\"", text(activity, R.id.device_name));
        ToolsHost.runSeconds(5);
        // Only the fourth spinner is checked; since they run one after another, its background
        // means the three before it have finished.
        assertNotNull(activity.findViewById(R.id.loading4).getBackground());
        started(activity, ResultsPageActivity.class);
        assertTrue(activity.isFinishing());
    }
}
