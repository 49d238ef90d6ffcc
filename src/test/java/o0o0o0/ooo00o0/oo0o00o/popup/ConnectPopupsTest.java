/*
 * Drives the Wi-Fi connect popups end to end: a row's state button or a ConnectOptionPopup is
 * shown, and ToolsHost.run moves the main clock in 100 ms steps, marking windows as shown so popup
 * animations advance. ToolsHost.find searches every window, newest first, so views inside popups
 * are found by id. Each test gets a fresh activity and the WifiManager from its application
 * context. Outcomes are read back from that manager's configured networks, from RxBus events, from
 * the activities the shadow records, and from which popup views still exist.
 */
package o0o0o0.ooo00o0.oo0o00o.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarex.libui.utils.WifiHelper;
import com.zenberia.rmon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.applist.TaggedItem;
import event.ConnectSuccessEvent;
import o0o0o0.ooo00o0.oo0o00o.ToolsHost;
import o0o0o0.ooo00o0.oo0o00o.adapter.WifiAdapter;
import o0o0o0.ooo00o0.oo0o00o.rxbus.RxBus;
import o0o0o0.ooo00o0.oo0o00o.ui.activity.SignalDetectionActivity;

@RunWith(RobolectricTestRunner.class)
public class ConnectPopupsTest {
    private AppCompatActivity activity;
    private WifiManager wifiManager;
    /**
     * One WPA2-PSK network at -48 dBm, shared by every test; its SSID is what configured() looks
     * up afterwards.
     */
    private final TaggedItem network = new TaggedItem("HomeNet", -48, "[WPA2-PSK-CCMP][ESS]");

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Taken from the application context so that the WifiHelper in the password test writes to
        // the same manager that configured() reads.
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** A Wi-Fi row's options: password -> at least 8 characters -> connecting -> the network is added and announced. */
    @Test
    public void passwordConnectAddsTheNetworkAndAnnouncesIt() {
        // WifiHelper asks getSystemService("") (a hidden name) for its manager: given here as Android would give it
        WifiHelper.getInstance(activity).wifiManager = wifiManager;
        List<Object> events = new ArrayList<>();
        // The subscription is tied to the activity's lifecycle, and events arrive on the main
        // looper, which the ToolsHost.run calls below drive.
        RxBus.getInstance().subscribe(activity, ConnectSuccessEvent.class, events::add);

        // the row of a network this phone is not on
        WifiAdapter rows = new WifiAdapter(activity, Collections.singletonList(network), "");
        WifiAdapter.ViewHolder row = rows.onCreateViewHolder(new FrameLayout(activity), 0);
        rows.onBindViewHolder(row, 0);
        // Opens the options popup for this row; 300 ms lets it show and animate in.
        row.state.performClick();
        ToolsHost.run(java.time.Duration.ofMillis(300));
        ToolsHost.find(R.id.pwdConnect).performClick();
        ToolsHost.run(java.time.Duration.ofMillis(500));
        // Choosing a password connection closes the options popup before the password popup takes
        // over.
        assertNull(ToolsHost.find(R.id.pwdConnect));

        EditText edit = ToolsHost.find(R.id.password_edit);
        TextView connect = ToolsHost.find(R.id.connect);
        // The button stays disabled and grey (0xFF999999) until there are 8 characters; "pass123"
        // has 7, one short.
        assertFalse(connect.isEnabled());
        assertEquals(0xFF999999, connect.getCurrentTextColor());
        edit.setText("pass123");
        assertFalse(connect.isEnabled());
        assertEquals(0xFF999999, connect.getCurrentTextColor());
        // spaces are taken out as they are typed
        edit.setText("pass 1234");
        // "pass 1234" loses its space and becomes "pass1234", exactly 8 characters, which enables
        // the button and turns it blue (0xFF057AEF).
        assertEquals("pass1234", edit.getText().toString());
        assertTrue(connect.isEnabled());
        assertEquals(0xFF057AEF, connect.getCurrentTextColor());

        // connecting: three steps of three turns, then the connection and the event
        connect.performClick();
        // Ten seconds is enough for every connecting step, for both popups to close, and for the
        // event to be posted.
        ToolsHost.runSeconds(10);
        assertNull(ToolsHost.find(R.id.password_edit));
        assertNull(ToolsHost.find(R.id.connect_layout));
        assertEquals(1, events.size());
        // configured() compares the SSID field exactly, so the network must be stored under the
        // plain name "HomeNet", without quotes.
        WifiConfiguration added = configured("HomeNet");
        assertNotNull(added);
        assertEquals("pass1234", added.preSharedKey);
    }

    /** Free connect: after the steps the code asks for an ad; with no ad to show it stays on the steps. */
    @Test
    public void freeConnectWaitsForTheAd() {
        // The options popup is built directly here, without going through a row.
        ConnectOptionPopup options = new ConnectOptionPopup(activity, network);
        options.show();
        ToolsHost.run(java.time.Duration.ofMillis(300));
        options.findViewById(R.id.freeConnect).performClick();
        // Twelve seconds goes past the steps; the connecting layout is still showing and nothing
        // is configured, because the flow waits on an ad that never arrives.
        ToolsHost.runSeconds(12);
        assertEquals(View.VISIBLE, ToolsHost.find(R.id.connect_layout).getVisibility());
        assertEquals(View.GONE, ToolsHost.find(R.id.not_connect_layout).getVisibility());
        assertNull(configured("HomeNet"));
    }

    @Test
    public void signalCheckOpensSignalDetection() {
        ConnectOptionPopup options = new ConnectOptionPopup(activity, network);
        options.show();
        ToolsHost.run(java.time.Duration.ofMillis(300));
        // Signal check starts SignalDetectionActivity through the host activity and dismisses the
        // options popup.
        options.findViewById(R.id.signalCheck).performClick();
        ToolsHost.run(java.time.Duration.ofMillis(500));
        assertEquals(SignalDetectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(options.isShowing());
    }

    /** Nothing in the app shows RiskPopup; shown here, it waits for a ready ad, and its close dismisses it. */
    @Test
    public void riskPopupWaitsForAReadyAd() {
        RiskPopup risk = new RiskPopup(activity);
        risk.show();
        // Seven seconds with no ready ad: the popup stays up and opens no screen.
        ToolsHost.runSeconds(7);
        assertTrue(risk.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Close dismisses the popup without starting anything either.
        risk.findViewById(R.id.close).performClick();
        ToolsHost.run(java.time.Duration.ofMillis(500));
        assertFalse(risk.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Returns the first configured network whose SSID matches exactly, or null; calling equals on
     * the argument avoids a failure on entries whose SSID is null.
     */
    private WifiConfiguration configured(String ssid) {
        for (WifiConfiguration configuration : wifiManager.getConfiguredNetworks()) {
            if (ssid.equals(configuration.SSID)) {
                return configuration;
            }
        }
        return null;
    }
}
