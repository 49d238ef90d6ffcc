/*
 * Robolectric tests for the libui helpers, each run against the Application that
 * RuntimeEnvironment supplies. They cover expiry bookkeeping built on stored timestamps, typed
 * preference reads and their fallbacks, list edits on a generic adapter, group toggling and header
 * pinning in a custom expandable list, Wi-Fi state and saved networks through Robolectric's shadow
 * WifiManager, free-storage arithmetic fed by ShadowStatFs, and clipboard copies. The Wi-Fi and
 * clipboard tests write the framework service straight into a helper field before calling
 * anything. That assignment has to come first, or the helper keeps whatever its own lookup
 * returned.
 */
package com.dorlarex.libui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorlarex.libui.databinding.ActivityMainAuditBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * JUnit builds a new instance for each test method, so this is the Application that
     * Robolectric prepared for the test currently running.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void permissionRequestsCoolDownForTwoDays() {
        // With nothing recorded under a key, the key counts as both expired and not recorded, so a
        // first permission request is never held back.
        assertTrue(ExpiryUtils.isExpired(app, "storage"));
        assertTrue(ExpiryUtils.isNotRecorded(app, "storage"));

        // Recording stamps the key with the current time, so directly afterwards it is neither
        // expired nor unrecorded.
        ExpiryUtils.markRecorded(app, "storage");
        assertFalse(ExpiryUtils.isExpired(app, "storage"));
        assertFalse(ExpiryUtils.isNotRecorded(app, "storage"));
        // isAnyNotRecorded is true as long as a single key, here "audio", has no timestamp yet.
        assertTrue(ExpiryUtils.isAnyNotRecorded(app, "storage", "audio"));

        // Writing audio's timestamp as now minus TWO_DAYS_MILLIS minus 60,000 ms places it one
        // minute past the cooldown. Both keys are now recorded, so isAnyNotRecorded turns false,
        // while audio reads as expired.
        PreferenceHelper.put(app, "audio", System.currentTimeMillis() - ExpiryUtils.TWO_DAYS_MILLIS - 60_000);
        assertFalse(ExpiryUtils.isAnyNotRecorded(app, "storage", "audio"));
        assertTrue(ExpiryUtils.isExpired(app, "audio"));
    }

    @Test
    public void preferencesKeepEachTypeAndFallBack() {
        // Values are written through PreferenceHelper and read back through PrefsUtils, so this
        // checks that the two agree on how each type is stored.
        PreferenceHelper.put(app, "count", 3);
        PreferenceHelper.put(app, "ratio", 1.5);
        PreferenceHelper.put(app, "name", null);
        assertEquals(3, PrefsUtils.getInt(app, "count"));
        // The double 1.5 is expected back from getString as "1.5", not the "-" default, so it has
        // to be readable in string form.
        assertEquals("1.5", PrefsUtils.getString(app, "ratio", "-"));
        // A null put reads back as the empty string rather than the default, so null leaves a
        // stored empty value instead of no entry.
        assertEquals("", PrefsUtils.getString(app, "name", "-"));
        // a value of another type: the default
        assertTrue(PrefsUtils.getBoolean(app, "count", true));
        // Reading the int-stored key as a long gives 0, not a widened 3.
        assertEquals(0L, PrefsUtils.getLong(app, "count"));

        PrefsUtils.remove(app, "count");
        assertFalse(PrefsUtils.contains(app, "count"));
        PrefsUtils.clear(app);
        // After remove drops one key, clear empties the whole store, and getAll then returns an
        // empty map.
        assertTrue(PrefsUtils.getAll(app).isEmpty());
    }

    @Test
    public void adapterListEditsIgnorePositionsOutOfRange() {
        // The binder lambda returns Unit.INSTANCE because it stands for a Kotlin function
        // returning Unit. Only list edits are exercised, so nothing is bound.
        GenericAdapterV2<String, ActivityMainAuditBinding> adapter = new GenericAdapterV2<>(
                (binding, item, position) -> Unit.INSTANCE, JvmClassMappingKt.getKotlinClass(ActivityMainAuditBinding.class));
        adapter.setItems(List.of("a", "b"));
        adapter.insertItem("c", 1);
        adapter.insertItemAtEnd("d");
        adapter.updateItem("B", 2);
        adapter.updateItem("x", 9);
        adapter.removeItem(-1);
        adapter.removeItem(0);
        adapter.removeItem("d");
        // Trace: [a,b], insert c at 1 gives [a,c,b], append d gives [a,c,b,d], update index 2
        // gives [a,c,B,d]. Index 9 and index -1 are ignored. Removing index 0 gives [c,B,d], and
        // removing "d" by value gives [c,B].
        assertEquals(List.of("c", "B"), adapter.getItems());
        adapter.clearItems();
        assertTrue(adapter.getItems().isEmpty());
    }

    /**
     * A fixed adapter with two groups of three children each. Its header is visible for any child
     * position of 0 or more, and configureHeader logs every alpha it receives so the test can see
     * whether, and how, the pinned header was drawn.
     */
    private static class Groups extends BaseExpandableListAdapter implements CustomExpandListview.HeaderAdapter {
        final List<Integer> alphas = new ArrayList<>();

        @Override public int getGroupCount() { return 2; }
        @Override public int getChildrenCount(int group) { return 3; }
        @Override public Object getGroup(int group) { return group; }
        @Override public Object getChild(int group, int child) { return child; }
        @Override public long getGroupId(int group) { return group; }
        @Override public long getChildId(int group, int child) { return child; }
        @Override public boolean hasStableIds() { return true; }
        @Override public boolean isChildSelectable(int group, int child) { return true; }

        @Override
        public View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
            return new TextView(parent.getContext());
        }

        @Override
        public View getChildView(int group, int child, boolean last, View view, ViewGroup parent) {
            return new TextView(parent.getContext());
        }

        @Override
        public int getHeaderState(int groupPosition, int childPosition) {
            // A negative child position, as passed for a group row, hides the header.
            return childPosition >= 0 ? STATE_VISIBLE : STATE_HIDDEN;
        }

        @Override
        public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
            alphas.add(alpha);
        }
    }

    @Test
    public void expandListTogglesGroupsAndPinsTheHeader() {
        CustomExpandListview list = new CustomExpandListview(app);
        Groups groups = new Groups();
        list.setAdapter(groups);
        list.setHeaderView(new TextView(app));

        // onGroupClick returns true, consuming the click, and toggles the group. The first click
        // expands group 1 and the second collapses it.
        assertTrue(list.onGroupClick(list, list, 1, 1));
        assertTrue(list.isGroupExpanded(1));
        list.onGroupClick(list, list, 1, 1);
        assertFalse(list.isGroupExpanded(1));

        // With child -1 getHeaderState answers STATE_HIDDEN, so configureHeader is not called and
        // no alpha is logged.
        list.updateHeader(0, -1);
        assertTrue(groups.alphas.isEmpty());
        // With child 2 the header is visible, and configureHeader runs exactly once, with
        // MAX_ALPHA.
        list.updateHeader(0, 2);
        assertEquals(List.of(CustomExpandListview.MAX_ALPHA), groups.alphas);
    }

    @Test
    public void wifiHelperConnectsAndReadsTheConnection() {
        WifiHelper helper = new WifiHelper(app);
        // the service is asked for under a hidden name: none
        assertFalse(helper.isWifiEnabled());

        WifiManager manager = app.getSystemService(WifiManager.class);
        // The helper's field is overwritten with the framework WifiManager, so every call after
        // this one goes through Robolectric's shadow.
        helper.wifiManager = manager;
        manager.setWifiEnabled(true);
        // The fake connection has SSID Home, a COMPLETED supplicant state, RSSI -48 and network id
        // 3. The assertions below expect this to read as enabled, connected and associated, and
        // not as disconnected.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(info).setRssi(-48);
        shadowOf(info).setNetworkId(3);
        shadowOf(manager).setConnectionInfo(info);

        assertTrue(helper.isWifiEnabled());
        assertTrue(helper.isConnectedToWifi(manager));
        assertTrue(helper.isAssociated());
        assertEquals(-48, helper.getRssi());
        assertFalse(helper.isDisconnectedWithoutNetwork());

        // Connecting twice to Cafe with different keys has to leave one saved configuration
        // holding the later key, so a repeated connect updates the entry rather than adding
        // another.
        assertTrue(helper.connectWithResult("Cafe", "secret"));
        assertTrue(helper.connectWithResult("Cafe", "other"));
        int cafes = 0;
        for (WifiConfiguration configuration : manager.getConfiguredNetworks()) {
            // The SSID is compared as the bare name Cafe, in the same form the helper stores it.
            cafes += configuration.SSID.equals("Cafe") ? 1 : 0;
        }
        assertEquals(1, cafes);
        assertEquals("other", helper.findConfiguration("Cafe").preSharedKey);
        // An SSID with no saved configuration gives null.
        assertNull(helper.findConfiguration("Library"));
    }

    @Test
    public void availableStorageIsGivenInMegabytes() {
        // 3 GB free, in 4 KB blocks
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_048_576, 786_432, 786_432);
        // 786,432 available blocks × 4,096 bytes = 3,221,225,472 bytes, and dividing by 1,048,576
        // gives 3,072 MB. The total of 1,048,576 blocks (4 GB) does not enter the result.
        assertEquals(3072, SystemMemoryInfo.getAvailStorageMb(app));
    }

    @Test
    public void clipboardHelperCopiesText() {
        // clipboardManager is static, so assigning it here affects every instance, including the
        // one that getInstance just returned.
        ClipboardHelper helper = ClipboardHelper.getInstance(app);
        ClipboardHelper.clipboardManager = app.getSystemService(ClipboardManager.class);
        // An empty clipboard has no primary text, which gives null.
        assertNull(helper.getPrimaryText());
        helper.copyText("192.168.1.1");
        assertEquals("192.168.1.1", helper.getPrimaryText());
        helper.copyUri("http://127.0.0.1/");
        // After a URI clip replaces the text, getPrimaryText is expected to return null, so it
        // reads plain-text clips only.
        assertNull(helper.getPrimaryText());
    }
}
