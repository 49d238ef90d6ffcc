/*
 * Launches, by explicit intent, every activity the app's package manager lists under
 * com.norroza.hutou. Each activity's content must hold one view inflated from a layout named
 * wef_com_norroza_hutou_…_activity_…, and that name must be a field of R.layout. The test counts
 * screens and distinct layout names, and both must be 355, so no two screens share a layout.
 */
package com.norroza.hutou;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FillerScreensTest {

    /** Every registered filler screen starts by explicit intent and shows its own layout of com.norroza.hutou.R. */
    @Test
    public void everyRegisteredScreenShowsItsOwnLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        Set<String> layouts = new HashSet<>();
        int screens = 0;
        for (ActivityInfo info : activities) {
            // Skips activities outside this package, such as library ones.
            if (!info.name.startsWith("com.norroza.hutou.")) {
                continue;
            }
            screens++;
            Intent intent = new Intent().setClassName(app, info.name);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            ViewGroup content = controller.get().findViewById(android.R.id.content);
            assertEquals(info.name, 1, content.getChildCount());
            // Robolectric records which layout resource inflated the view, which gives the
            // resource name.
            int layout = content.getChildAt(0).getSourceLayoutResId();
            String name = app.getResources().getResourceEntryName(layout);
            assertTrue(info.name + " " + name, name.matches("wef_com_norroza_hutou_\\w+_activity_\\w+"));
            // Reading the R.layout field by name confirms it maps back to the same id.
            assertEquals(name, R.layout.class.getField(name).getInt(null), layout);
            layouts.add(name);
            // Each activity is torn down before the next one is launched.
            controller.pause().stop().destroy();
        }
        assertEquals(355, screens);
        assertEquals(355, layouts.size());
    }
}
