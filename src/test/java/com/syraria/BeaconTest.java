package com.syraria;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;

import com.zenberia.rmon.App;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The stats beacon as App starts it after the agreement. Its keys, action, permission, service names, cache file
 * name and upload URL are hidden (""): the receiver leaves at its action check, the battery reading finds only a
 * sticky intent of action "", and the upload stops at new URL("").
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startedAfterTheAgreementItListensForConnectivityChanges() {
        String[] before = app.getCacheDir().list();
        App.initAfterAgreement();
        List<BroadcastReceiver> receivers = new ArrayList<>();
        shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).forEach(receivers::add);
        assertTrue(receivers.stream().anyMatch(r -> r instanceof NetworkChangeReceiver));

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(before, app.getCacheDir().list());
    }

    @Test
    public void withoutAMobileRadioAConnectivityChangeIsStillRecorded() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        // the receiver's permission and service name are hidden (""): a context that grants and serves them
        Context context = new ContextWrapper(app) {
            @Override
            public int checkCallingOrSelfPermission(String permission) {
                return PackageManager.PERMISSION_GRANTED;
            }

            @Override
            public Object getSystemService(String name) {
                return connectivity;
            }
        };
        new NetworkChangeReceiver().onReceive(context, new Intent(""));
        assertTrue(ShadowLog.getLogsForTag("").stream().anyMatch(l -> l.type == Log.DEBUG && l.msg.startsWith("{")));
    }

    @Test
    public void batteryStatusAndPlugAreMapped() {
        BatteryMonitor.appContext = app;
        int[][] cases = {{2, 1, 2}, {4, 0, 0}, {5, 2, 0}, {1, -1, 1}};
        for (int[] c : cases) {
            // every extra's key is hidden (""): one value stands for level, scale, voltage, status and plug type
            app.sendStickyBroadcast(new Intent("").putExtra("", c[0]));
            BatteryInfo info = BatteryMonitor.InstanceHolder.INSTANCE.readBatteryInfo();
            assertEquals(c[0], info.level);
            assertEquals(c[1], info.status);
            assertEquals(c[2], info.plugType);
        }
    }

    @Test
    public void theReportCarriesTheCachedLinesElseTheBatteryAndTheUploadStopsAtItsHiddenUrl() throws Exception {
        JSONArray lines = new JSONArray().put(new JSONObject().put("state", 1));
        BatteryInfo battery = new BatteryInfo();
        battery.level = 80;
        // under the hidden keys each section keeps its last entry: the cached lines when there are any
        assertSame(lines, ReportUtil.buildReport(app, battery, lines).getJSONObject("").get(""));
        JSONObject withoutCache = ReportUtil.buildReport(app, battery, null).getJSONObject("");
        assertEquals(battery.timestamp, withoutCache.getJSONObject("").getLong(""));

        assertNull(HttpUploader.sendRequest(app, "", "{}"));
        byte[] data = "report".getBytes();
        byte[] key = "key".getBytes();
        assertEquals("report", new String(HttpUploader.xorEncode(HttpUploader.xorEncode(data.clone(), key), key)));
    }

    @Test
    public void delayedTasksGoToTheFirstCallbackOfTheirHundred() throws Exception {
        CountDownLatch done = new CountDownLatch(2);
        List<Object> first = new ArrayList<>();
        DelayedTaskScheduler.schedule(app, 150, (obj, arg1) -> {
            first.add(obj);
            done.countDown();
        }, "a");
        DelayedTaskScheduler.schedule(app, 199, (obj, arg1) -> fail(), "b");
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(List.of("a", "b"), first);
    }

    private static void fail() {
        throw new AssertionError("second callback of the same hundred");
    }
}
