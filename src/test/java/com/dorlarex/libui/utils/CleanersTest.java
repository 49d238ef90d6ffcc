/*
 * Runs the cleaner utilities against real files laid out under the app's files dir in a
 * Robolectric activity. It covers folder sizing and deletion, the direct file deleter, listing
 * installed apps with their sizes, the deep-clean app info loaders and the audio loader. Suspend
 * functions are called from Java through runBlocking, with the continuation passed as the last
 * argument. Fake apps are registered with the shadow package manager, each with its sourceDir
 * pointing at a test file. That way the reported sizes can be checked against known byte counts.
 */
package com.dorlarex.libui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@RunWith(RobolectricTestRunner.class)
public class CleanersTest {

    private FragmentActivity activity;
    private File root;

    @Before
    public void setUp() {
        // Only create() runs; the tests need a context and a package manager but no visible UI.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        activity = controller.get();
        // Every test file sits under this folder, so relative paths like cache/a resolve against
        // it.
        root = new File(activity.getFilesDir(), "laid-out");
    }

    /**
     * Makes the parent folders and writes size zero bytes, so folder sizes are exact sums of these
     * counts.
     */
    private File file(String path, int size) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Runs a suspend call to completion on the calling thread; the lambda's second parameter is
     * the continuation to pass on.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /**
     * Registers a package with a fixed version and install time. Its data dir points at a folder
     * that is never created, so sizes come from the apk plus any other folders the code checks.
     */
    private ApplicationInfo install(String packageName, int flags, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "2.1";
        info.firstInstallTime = 1_700_000_000_000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.dataDir = new File(root, "no-data").getPath();
        info.applicationInfo.nonLocalizedLabel = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
        return info.applicationInfo;
    }

    @Test
    public void cacheCleanerSizesAndDeletesFolders() throws Exception {
        file("cache/a/1.tmp", 1000);
        file("cache/a/b/2.tmp", 500);
        File single = file("cache/c.log", 24);

        // Sizes add up recursively: 1000 + 500 from cache/a and its subfolder, while c.log lies
        // outside it.
        assertEquals(1500L, (long) run((scope, c) -> AppCacheCleaner.INSTANCE.sizeOf(root, "cache/a", c)));
        // A missing path sizes to 0 rather than throwing.
        assertEquals(0L, (long) run((scope, c) -> AppCacheCleaner.INSTANCE.sizeOf(root, "missing", c)));

        // Mixes a folder, a single file and a missing path; the missing one must stop neither the
        // other deletions nor the callback.
        List<String> paths = List.of(new File(root, "cache/a").getPath(), single.getPath(), new File(root, "none").getPath());
        boolean[] done = {false};
        run((scope, c) -> AppCacheCleaner.INSTANCE.deletePaths(paths, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        }, c));
        assertTrue(done[0]);
        assertFalse(new File(root, "cache/a").exists());
        assertFalse(single.exists());
        // Only the listed entries go; their parent cache folder stays.
        assertTrue(new File(root, "cache").exists());

        assertEquals("rmon", AppCacheCleaner.INSTANCE.getAppLabel(activity, activity.getPackageName()));
        // A known package yields its label; an unknown one yields null rather than throwing.
        assertNull(AppCacheCleaner.INSTANCE.getAppLabel(activity, "no.such.app"));
    }

    @Test
    public void apkDeleteWithNoFilesStillCompletes() throws Exception {
        int[] done = {0};
        // An empty list still calls the completion callback; the second call checks the same for
        // the other helper, so the count reaches 2.
        run((scope, c) -> AppCacheCleaner.deleteApkFiles(activity, List.of(), () -> {
            done[0]++;
            return Unit.INSTANCE;
        }, c));
        DeleteApkFilesKt.deleteApkFiles(new WeiXinCleanHelper(activity), List.of(), () -> {
            done[0]++;
            return Unit.INSTANCE;
        });
        assertEquals(2, done[0]);
    }

    @Test
    public void deleteUtilsDeletesFilesDirectly() throws IOException {
        DeleteUtilsR deleter = new DeleteUtilsR(activity);
        File a = file("dl/a.mp4", 10);
        File b = file("dl/b.mp4", 10);
        // True when the files were deleted; below, an empty list gives false.
        assertTrue(deleter.deleteFilesDirectly(new ArrayList<>(List.of(a.getPath(), b.getPath()))));
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertFalse(deleter.deleteFilesDirectly(new ArrayList<>()));
    }

    @Test
    public void deleteUtilsReportsNoDeleteForAMissingFile() {
        DeleteUtilsR deleter = new DeleteUtilsR(activity);
        // A path that does not exist counts as nothing deleted.
        assertFalse(deleter.deleteFilesDirectly(new ArrayList<>(List.of(new File(root, "dl/none.mp4").getPath()))));
    }

    @Test
    public void deleteUtilsAsksNothingForAFileThatIsGone() {
        // The test passes as long as requestDelete returns without throwing for a null entry.
        DeleteUtilsR deleter = new DeleteUtilsR(activity);
        // getMediaUri gives null for a file neither in the media store nor on disk
        deleter.requestDelete(new ArrayList<>(Collections.singletonList((Uri) null)));
    }

    @Test
    public void virusScanListsSystemAppsWithTheirSizes() throws Exception {
        File systemApk = file("apps/sys.apk", 4096);
        File userApk = file("apps/user.apk", 100);
        // Only the system-flagged app is expected in the list; the user app is filtered out.
        install("com.example.sys", ApplicationInfo.FLAG_SYSTEM, systemApk);
        install("com.example.user", 0, userApk);
        file("sizes/x", 300);
        file("sizes/y/z", 200);
        // The directory size sums nested files: 300 + 200.
        assertEquals(500L, AppVirusScanner.INSTANCE.getDirectorySize(new File(root, "sizes")));

        List<AppVirusScanner.AppInfo> apps = run((scope, c) -> AppVirusScanner.INSTANCE.loadInstalledApps(activity, c));
        assertEquals(1, apps.size());
        AppVirusScanner.AppInfo app = apps.get(0);
        assertEquals("com.example.sys", app.getPackageName());
        assertEquals("2.1", app.getVersionName());
        assertEquals(systemApk.getPath(), app.getPath());
        // Only a lower bound, since folders besides the apk may add to the total.
        assertTrue(app.getTotalSize() >= 4096);

        // no digest (its algorithm name is hidden): nothing is taken for a virus
        assertNull(AppVirusScanner.INSTANCE.getFileMd5(systemApk.getPath()));
        List<AppVirusScanner.AppInfo> viruses =
                run((scope, c) -> AppVirusScanner.INSTANCE.scanApps(activity, apps, Dispatchers.getIO(), c));
        assertEquals(0, viruses.size());
    }

    @Test
    public void appSizesLeaveOutThisAppsOwnFolders() throws Exception {
        File apk = file("apps/sys.apk", 4096);
        ApplicationInfo info = install("com.example.sys", ApplicationInfo.FLAG_SYSTEM, apk);
        // A 700-byte database of this test app's own, which must not count toward another app's
        // size.
        File ownDb = activity.getDatabasePath("own.db");
        ownDb.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(ownDb)) {
            out.write(new byte[700]);
        }

        List<AppVirusScanner.AppInfo> apps = run((scope, c) -> AppVirusScanner.INSTANCE.loadInstalledApps(activity, c));
        // Exactly the apk's 4096 bytes, so the 700-byte database is left out.
        assertEquals(4096L, apps.get(0).getTotalSize());
        DeepCleanHelper helper = new DeepCleanHelper(activity);
        // The second loader reports the same 4096.
        assertEquals(4096L, LoadAppInfoKt.loadAppInfo(info, helper, activity.getPackageManager()).getTotalSize());
    }

    @Test
    public void deepCleanLoadsAppInfoAndHandsAudioToItsCallback() throws Exception {
        File apk = file("apps/tool.apk", 2048);
        // Flags 0 makes this a user app.
        ApplicationInfo info = install("com.example.tool", 0, apk);
        DeepCleanHelper helper = new DeepCleanHelper(activity);

        DeepCleanHelper.AppInfo app = run((scope, c) -> AppInfoLoaderKt.loadAppInfo(helper, info, activity.getPackageManager(), c));
        assertEquals("com.example.tool", app.getLabel());
        assertEquals(2048L, app.getSize());
        // The install date is firstInstallTime from install, formatted as yyyy-MM-dd in the
        // default locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(1_700_000_000_000L)), app.getInstallDate());

        // A file in a cache folder named after the package may raise the total, so only a lower
        // bound is checked below.
        file("cache/com.example.tool/img", 700);
        AppVirusScanner.AppInfo sized = LoadAppInfoKt.loadAppInfo(info, helper, activity.getPackageManager());
        assertEquals("2.1", sized.getVersionName());
        assertTrue(sized.getTotalSize() >= 2048);

        // no audio on this device: an empty list reaches the callback
        List<List<DeepCleanHelper.AudioEntry>> audio = new ArrayList<>();
        // The callback is set before loading so the delivered lists can be recorded.
        helper.setAudioFileItemsCallback(items -> {
            audio.add(items);
            return Unit.INSTANCE;
        });
        run((scope, c) -> AudioFilesLoaderKt.loadAudioFiles(helper, c));
        // Exactly one delivery, carrying an empty list.
        assertEquals(List.of(List.of()), audio);
        assertTrue(WeiXinCleanHelper.isAndroidROrAbove());
    }
}
