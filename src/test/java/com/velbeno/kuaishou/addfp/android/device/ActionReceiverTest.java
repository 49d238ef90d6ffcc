/*
 * Exercises ActionReceiver's storage of a device id and token, and DeviceInfoCollector's
 * collection path and serial lookup, under Robolectric. The first test stores a pair through the
 * receiver's singleton, then reads it back three ways: from its in-memory cache, from the system
 * settings entry the id map is serialised into, and from a file read by its Base64-encoded name.
 * The other tests check that collection reports failure through its callback, and that an API 25
 * device reads the serial from the legacy Build field.
 */
package com.velbeno.kuaishou.addfp.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Pair;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActionReceiverTest {

    @Test
    public void storedIdsAreCachedAndTheIdMapIsWrittenToSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActionReceiver receiver = ActionReceiver.getInstance(context);
        // store must run before loadCache and the settings read, since both only see what it
        // wrote.
        receiver.store("egid-1", "token-1");

        // the keys are hidden (empty), so the last value stored stands under the one key
        Pair cached = receiver.loadCache();
        // cached.first is itself a Pair, and its first element is expected to be TRUE once a store
        // has run.
        assertEquals(Boolean.TRUE, ((Pair) cached.first).first);
        assertEquals("token-1", ((Map) cached.second).get(""));

        // the id map, under the collector's cached id, is written encrypted to the system settings
        String stored = Settings.System.getString(context.getContentResolver(), "");
        LinkedHashMap map = receiver.deserializeMap(stored);
        assertEquals(Map.of("", "egid-1"), map);
        // Input that does not parse as a serialised map gives an empty map rather than an
        // exception.
        assertTrue(receiver.deserializeMap("not a map").isEmpty());

        File file = new File(context.getFilesDir(), "ids");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("  line1\nline2 \n");
        }
        // readFile takes the Base64 of the file name; the expected value shows each line is
        // trimmed and the lines are joined with no separator, so "  line1" and "line2 " become
        // "line1line2".
        assertEquals("line1line2", receiver.readFile(Base64.encodeToString("ids".getBytes(), 0)));
        // A name with no file behind it reads as the empty string.
        assertEquals("", receiver.readFile(Base64.encodeToString("none".getBytes(), 0)));
    }

    @Test
    public void collectingEndsInTheFailureCallbackWhereHiddenNamesAreEmpty() {
        List<Integer> failures = new ArrayList<>();
        String info = DeviceInfoCollector.getInstance().collectDeviceInfo(RuntimeEnvironment.getApplication(),
                (code, message) -> failures.add(code), false);
        assertEquals("", info);
        // The callback runs exactly once, with code -1.
        assertEquals(List.of(-1), failures);
    }

    @Test
    public void serialBelowApi26IsTheLegacyField() {
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(""); // the permission's name is hidden
        int sdk = Build.VERSION.SDK_INT;
        String serial = Build.SERIAL;
        ShadowBuild.setSerial("platform"); // Build.getSerial, which a device below API 26 lacks
        // The try/finally puts SDK_INT and SERIAL back, because these static fields would
        // otherwise keep the changed values for the tests that follow.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "legacy");
        try {
            assertEquals("legacy", DeviceInfoCollector.getDeviceSerial(context));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            ReflectionHelpers.setStaticField(Build.class, "SERIAL", serial);
        }
    }
}
