/*
 * Runs each tool screen through its whole timed flow: real activities are built with setup(), the
 * package manager's shadow is seeded with fake launcher apps, and the cache directory or a
 * thermal-zone file is prepared first. settle() waits in real time for background workers, then
 * ToolsHost.run delivers what they posted and moves the main clock. Results are read from views,
 * from list adapters rebound row by row, and from the next started intent. In most cases no ad is
 * loaded and the flows pass their ad step; one case puts a ready full-screen ad into the singleton
 * ad manager.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.zenberia.rmon.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ads.FullScreenAdManager;
import app.common.LauncherUtils;
import o0o0o0.ooo00o0.oo0o00o.ToolsHost;

@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {
    /**
     * A new folder for each test, removed after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the shadow's queue and fails if it is missing or opens
     * another screen.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Launcher apps besides this one, each launcher entry with its priority. */
    private void installApps(int... priorities) {
        // Every entry is registered for the same launcher intent, so a launcher query returns
        // app0, app1 and app2 with priorities 30, 20 and 10.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (int i = 0; i < priorities.length; i++) {
            ResolveInfo info = new ResolveInfo();
            info.priority = priorities[i];
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.example.app" + i;
            info.activityInfo.name = "com.example.app" + i + ".Main";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
        }
    }

    /** The rows a list shows, each bound by its adapter. */
    private static String[] rows(RecyclerView list, int id) {
        // Rows are created and bound against the list itself, outside layout and scrolling, so
        // every item is read, including ones that would be off-screen.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        String[] rows = new String[adapter.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
            adapter.onBindViewHolder(holder, i);
            rows[i] = ((TextView) holder.itemView.findViewById(id)).getText().toString();
        }
        return rows;
    }

    /** Lets the screen's worker threads finish, then runs the main thread. */
    private static void settle() throws InterruptedException {
        // The sleep is real time for the workers; the run that follows executes what they posted
        // to the main looper. This only works if the workers finish within 300 ms.
        Thread.sleep(300);
        ToolsHost.run(java.time.Duration.ofMillis(100));
    }

    /** Cleanup: the cache size in KB, the scan, 3 s on the ad (none), the cache emptied, the results page. */
    @Test
    public void garbageCleanupCleansTheCache() throws IOException {
        File image = new File(app.getCacheDir(), "img/a.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[5200]);
        }
        GarbageCleanupActivity activity = Robolectric.buildActivity(GarbageCleanupActivity.class).setup().get();
        // 5200 bytes is 5.08 KB and shows as "5", so the size is given in whole kilobytes.
        assertEquals("5", text(activity, R.id.num));
        assertTrue(image.exists());
        // Twelve seconds covers the scan, the 3 s ad wait and the cleanup.
        ToolsHost.runSeconds(12);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_up_now).getVisibility());
        assertFalse(image.exists());
        started(activity, ResultsPageActivity.class);
        assertTrue(activity.isFinishing());
    }

    /** Phone acceleration: a 3 s count, the ad (none), then the results page; back leaves at once. */
    @Test
    public void phoneAccelerationCountsDownToTheResults() {
        PhoneAccelerationActivity activity = Robolectric.buildActivity(PhoneAccelerationActivity.class).setup().get();
        ToolsHost.runSeconds(4);
        started(activity, ResultsPageActivity.class);
        assertTrue(activity.isFinishing());

        // A second instance checks that back during the count finishes the screen at once.
        PhoneAccelerationActivity again = Robolectric.buildActivity(PhoneAccelerationActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /** Cooling: the CPU's temperature, the running apps drawn from the launcher apps, the results page. */
    @Test
    public void phoneCoolingShowsTheCpuAndTheApps() throws Exception {
        installApps(30, 20, 10);
        File zone = folder.newFile("temp");
        // 42500 thousandths of a degree is 42.5, and the screen shows "42", so the fraction is
        // dropped rather than rounded up.
        Files.write(zone.toPath(), "42500\n".getBytes());
        LauncherUtils.cpuThermalZone = zone;

        PhoneCoolsDownActivity activity = Robolectric.buildActivity(PhoneCoolsDownActivity.class).setup().get();
        assertEquals("42", text(activity, R.id.numeric_value));
        // Worker, then 2 s of clock, then worker again, then 4 s: the screen's stages alternate
        // between background loading and timed steps.
        settle();
        ToolsHost.runSeconds(2);
        settle();
        ToolsHost.runSeconds(4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_not_data).getVisibility());
        int shown = Integer.parseInt(text(activity, R.id.text_value));
        // Between 10 and 14 apps are shown, although only three fake apps plus this app are
        // installed, so the same apps appear more than once in the list.
        assertTrue(shown >= 10 && shown < 15);
        String[] apps = rows(activity.findViewById(R.id.cools_recyclerView), R.id.label);
        assertTrue(apps.length >= 10 && apps.length < 15);
        for (String app : apps) {
            assertTrue(app, app.startsWith("com.example.app") || app.equals("com.zenberia.rmon"));
        }
        started(activity, ResultsPageActivity.class);
        // The screen sets result code 101 as it opens the results page.
        assertEquals(101, shadowOf(activity).getResultCode());
    }

    /** Cooling: the app count is written by the main thread, not by the worker that draws the apps. */
    @Test
    public void phoneCoolingShowsTheCountFromTheMainThread() throws Exception {
        installApps(30, 20, 10);
        PhoneCoolsDownActivity activity = Robolectric.buildActivity(PhoneCoolsDownActivity.class).setup().get();
        // A copy-on-write list, because the watcher might be called from any thread.
        List<Thread> writers = new CopyOnWriteArrayList<>();
        ((TextView) activity.findViewById(R.id.text_value)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { writers.add(Thread.currentThread()); }
            public void afterTextChanged(Editable s) { }
        });
        settle();
        ToolsHost.runSeconds(2);
        settle();
        assertFalse(writers.isEmpty());
        for (Thread writer : writers) {
            // Every change to the count must come from the main looper's thread.
            assertSame(Looper.getMainLooper().getThread(), writer);
        }
    }

    /** Battery: up to 7 launcher apps, sorted by use, their total, then the reward ad (none) and the results. */
    @Test
    public void electricityDetectionTotalsTheApps() throws Exception {
        installApps(30, 20, 10);
        ElectricityDetectionActivity activity = Robolectric.buildActivity(ElectricityDetectionActivity.class).setup().get();
        settle();
        ToolsHost.runSeconds(4);
        settle();
        ToolsHost.runSeconds(4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardView).getVisibility());
        String[] uses = rows(activity.findViewById(R.id.consumption_recycler), R.id.num);
        // Between 1 and 7 rows, each no larger than the one before it, and their sum equals the
        // total shown; for example, rows 5, 3 and 2 must show a total of "10".
        assertTrue(uses.length >= 1 && uses.length <= 7);
        int total = 0;
        for (int i = 0; i < uses.length; i++) {
            total += Integer.parseInt(uses[i]);
            assertTrue(i == 0 || Integer.parseInt(uses[i - 1]) >= Integer.parseInt(uses[i]));
        }
        assertEquals(String.valueOf(total), text(activity, R.id.total_ele));
        started(activity, ResultsPageActivity.class);
    }

    /**
     * Battery: the launcher apps off at the first load and on by the scan's end, an ad ready: one count, which shows the
     * ad; no results page opens under it.
     */
    @Test
    public void electricityDetectionCountsDownOnceForAppsFoundAtTheEnd() throws Exception {
        installApps(30, 20, 10);
        PackageManager pm = app.getPackageManager();
        // This app's own entry is disabled as well, so the first load finds no launcher apps at
        // all.
        ComponentName[] apps = {new ComponentName(app, "com.zenberia.rmon.activity.WelcomeActivity"),
                new ComponentName("com.example.app0", "com.example.app0.Main"),
                new ComponentName("com.example.app1", "com.example.app1.Main"),
                new ComponentName("com.example.app2", "com.example.app2.Main")};
        for (ComponentName name : apps) {
            pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        }
        ElectricityDetectionActivity activity = Robolectric.buildActivity(ElectricityDetectionActivity.class).setup().get();
        // Gives the first load time to run while everything is disabled, then re-enables the apps
        // before the scan ends.
        Thread.sleep(300);
        for (ComponentName name : apps) {
            pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        }
        MediationBaseManager ready = new MediationBaseManager() {
            public boolean isReady() { return true; }
            public MediationAdEcpmInfo getShowEcpm() { return null; }
            public void destroy() { }
        };
        int[] shown = {0};
        // A ready ad put into the singleton; shown[0] counts how many times the screen asks for it
        // to be shown.
        FullScreenAdManager.getInstance().fullScreenAd = new TTFullScreenVideoAd() {
            public MediationBaseManager getMediationManager() { return ready; }
            public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { }
            public void showFullScreenVideoAd(Activity activity) { shown[0]++; }
        };
        settle();
        ToolsHost.runSeconds(4);
        settle();
        ToolsHost.runSeconds(4);
        // Exactly one show, and no results page is opened under the ad.
        assertEquals(1, shown[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * The results page follows the extras its callers put, all under one hidden key: the last branch wins. Then it
     * stops at its feed ad.
     */
    @Test
    public void resultsPageFollowsTheExtras() {
        // A string extra sends the page into the acceleration branch: the result layout is hidden,
        // the description is "0", the device name is shown, and a number from 5 to 9 appears.
        Intent afterAcceleration = new Intent(app, ResultsPageActivity.class).putExtra("", "");
        // The views are read as they stood when setup stopped at the feed ad.
        ResultsPageActivity page = ToolsHost.startUpToTheFeedAd(ResultsPageActivity.class, afterAcceleration);
        assertEquals(View.GONE, page.findViewById(R.id.result_layout).getVisibility());
        assertEquals("0", text(page, R.id.result_description));
        assertEquals(View.VISIBLE, page.findViewById(R.id.device_name).getVisibility());
        int num = Integer.parseInt(text(page, R.id.result_num));
        assertTrue(num >= 5 && num < 10);

        // after the cleanup the last extra is a flag: no branch applies
        Intent afterCleanup = new Intent(app, ResultsPageActivity.class).putExtra("", false);
        // A boolean under the same key matches no branch: the result layout is shown and the
        // result number is left empty.
        ResultsPageActivity plain = ToolsHost.startUpToTheFeedAd(ResultsPageActivity.class, afterCleanup);
        assertEquals(View.VISIBLE, plain.findViewById(R.id.result_layout).getVisibility());
        assertEquals("", text(plain, R.id.result_num));
    }
}
