/*
 * Static helpers for the download SDK that answer package questions through the Android
 * PackageManager: whether an app is installed, how its version compares with a wanted one, what an
 * APK file on disk contains, and how to launch or show it. Version checks run through
 * checkPackageVersion, then isVersionSatisfied, then compareVersion, then doCompareVersion. The
 * two DownloadModel and DownloadAdInfo checks both feed into that same chain. Some methods fall
 * back to DownloadSdk.getContext() when no Context is given, and others require one. Most failures
 * are caught and turned into a neutral result such as false, null, -1, an empty string or the
 * caller's default. The rest are small JSON, string, file, storage and thread helpers.
 */
package com.ss.android.downloadlib.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.ss.android.download.api.config.AppInfoProvider;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.InstallStatus;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包相关的工具类
 *
 */
public class PackageUtils {
    private static Object[] EMPTY_ARRAY = new Object[0];

    /**
     * Does nothing for a null object or an empty key. putOpt also skips a null value, and a
     * JSONException, such as one for a non-finite number, is printed and swallowed, so callers
     * never see it.
     */
    public static void putJsonSafely(JSONObject obj, String key, Object value) {
        if (obj != null && !TextUtils.isEmpty(key)) {
            try {
                obj.putOpt(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the file exists and parses as an archive, the archive's package name
     * equals pkg, and the installed copy has exactly the same versionCode. For example, archive
     * 120 with installed 120 gives true, while installed 121 or not installed gives false.
     */
    public static boolean isApkMatchingPackage(Context context, String filePath, String pkg) {
        if (context != null && !TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(pkg)) {
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                    if (archiveInfo == null) {
                        return false;
                    }

                    if (!archiveInfo.packageName.equals(pkg)) {
                        return false;
                    }

                    int start = archiveInfo.versionCode;
                    PackageInfo installedInfo = null;

                    // A NameNotFoundException means pkg is not installed, so installedInfo stays
                    // null and the method falls through to false.
                    try {
                        installedInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        ;
                    }

                    if (installedInfo != null && start == installedInfo.versionCode) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Compares by position, so the same signatures in a different order count as different. The
     * same reference, including both arrays being null, counts as equal, and exactly one null
     * array counts as unequal. Inside the arrays, a null slot matches only a null slot.
     */
    public static boolean areSignaturesEqual(Signature[] sig1, Signature[] sig2) {
        if (sig1 == sig2) {
            return true;
        } else if (sig1 != null && sig2 != null) {
            if (sig1.length != sig2.length) {
                return false;
            } else {
                for (int i = 0; i < sig1.length; ++i) {
                    if (sig1[i] == null && sig2[i] != null || sig1[i] != null && !sig1[i].equals(sig2[i])) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    private static Object[] objectPool = new Object[73];

    public PackageUtils() {
    }

    /**
     * Adding 0.5 before the truncating cast rounds positive results to the nearest pixel. For
     * example, 10 dip at density 2.75 gives 27.5 + 0.5, which becomes 28.
     */
    public static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5F);
    }

    @NonNull
    public static JSONObject copyJson(JSONObject jsonObject) {
        return com.ss.android.download.api.util.CommonUtils.copyJson(jsonObject);
    }

    public static JSONObject mergeJson(JSONObject jsonObject1, JSONObject jsonObject2) {
        return com.ss.android.download.api.util.CommonUtils.mergeJson(jsonObject1, jsonObject2);
    }

    @NonNull
    public static JSONObject mergeJsonArray(JSONObject... jsonObjects) {
        return com.ss.android.download.api.util.CommonUtils.mergeAll(jsonObjects);
    }

    /**
     * Lowercase hexadecimal digits, indexed by nibble value 0 to 15.
     */
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * A maxSize of 0 yields an empty string even for null input. Otherwise null, empty or short
     * strings are returned unchanged. maxSize must not be negative, since a negative value with a
     * non-empty string reaches substring with a negative end.
     */
    public static String truncate(String str, int maxSize) {
        if (maxSize == 0) {
            return "";
        } else {
            return !TextUtils.isEmpty(str) && str.length() > maxSize ? str.substring(0, maxSize) : str;
        }
    }

    public static long getJsonLong(JSONObject jsonObject, String name) {
        return com.ss.android.download.api.util.CommonUtils.optLong(jsonObject, name);
    }

    // Returns 1, 0 or -1 as the first version is newer, equal or older; -2 for empty or unparsable input
    public static int compareVersion(String newVersion, String oldVersion) {
        try {
            // Identical strings return 0 before any parsing, so equal strings with non-numeric
            // segments still compare as equal. Any exception from doCompareVersion, typically a
            // NumberFormatException from a non-numeric segment, becomes -2.
            return !TextUtils.isEmpty(newVersion) && !TextUtils.isEmpty(oldVersion) ? (newVersion.equals(oldVersion) ? 0 : doCompareVersion(newVersion, oldVersion)) : -2;
        } catch (Exception e) {
            return -2;
        }
    }

    /**
     * Both strings are split on the same separator, and the resulting segments are compared as
     * integers from left to right. If the common prefix is equal, the longer version wins only
     * when one of its extra segments is positive, so trailing zero segments are ignored. For
     * example, segments [1,2,0] against [1,2] give 0, [1,10] against [1,9] give 1, and [1,2]
     * against [1,2,3] give -1.
     */
    private static int doCompareVersion(String newVersion, String oldVersion) {
        String[] newVerNums = newVersion.split(h4.a_2.a("", ""));
        String[] oldVerNums = oldVersion.split(h4.a_2.a("", ""));
        int minLength = Math.min(newVerNums.length, oldVerNums.length);
        int diff = 0;

        int i;
        // The loop stops at the first non-zero difference, leaving i at that index and diff
        // holding its sign. It stops at minLength when all shared segments match.
        for (i = 0; i < minLength && (diff = Integer.parseInt(newVerNums[i]) - Integer.parseInt(oldVerNums[i])) == 0; ++i) {
            ;
        }

        if (diff == 0) {
            // A separate index j is used here so that i still marks where the older version's
            // extra segments start for the next loop.
            for (int j = i; j < newVerNums.length; ++j) {
                if (Integer.parseInt(newVerNums[j]) > 0) {
                    return 1;
                }
            }

            for (; i < oldVerNums.length; ++i) {
                if (Integer.parseInt(oldVerNums[i]) > 0) {
                    return -1;
                }
            }

            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * Delegates to checkPackageVersion with the model's package and version requirements and
     * reports its isInstalled result. A null model gives false.
     */
    public static boolean isDownloadModelSatisfied(DownloadModel downloadModel) {
        if (downloadModel == null) {
            return false;
        } else {
            String packageName = downloadModel.getPackageName();
            int versionCode = downloadModel.getVersionCode();
            String versionName = downloadModel.getVersionName();
            InstallStatus res = checkPackageVersion(packageName, versionCode, versionName);
            return res.isInstalled();
        }
    }

    /**
     * Does the same check as isDownloadModelSatisfied, but reads the package and versions from a
     * DownloadAdInfo.
     */
    public static boolean canInstallAd(DownloadAdInfo downloadModel) {
        if (downloadModel == null) {
            return false;
        } else {
            String packageName = downloadModel.getPackageName();
            int versionCode = downloadModel.getVersionCode();
            String versionName = downloadModel.getVersionName();
            InstallStatus res = checkPackageVersion(packageName, versionCode, versionName);
            return res.isInstalled();
        }
    }

    /**
     * Starts from a fresh InstallStatus, which is returned untouched for an empty pkg or when the
     * lookup throws, including when the package is not installed. For an installed package, it
     * records the installed versionCode and INSTALLED. It then lowers the status to
     * INSTALLED_LOW_VERSION only when an AppInfoProvider exists, has version checking enabled, and
     * the requirement is not met.
     */
    public static InstallStatus checkPackageVersion(String pkg, int versionCode, String versionName) {
        InstallStatus res = new InstallStatus();
        if (TextUtils.isEmpty(pkg)) {
            return res;
        } else {
            try {
                PackageInfo info = DownloadSdk.getContext().getPackageManager().getPackageInfo(pkg, 0);
                if (info != null) {
                    res.setVersionCode(info.versionCode);
                    res.setStatus(InstallStatus.INSTALLED);
                    AppInfoProvider infoProvider = DownloadSdk.getAppInfoProvider();
                    if (infoProvider != null && infoProvider.isVersionCheckEnabled()) {
                        boolean canInstallWitchVersion = isVersionSatisfied(info.versionCode, versionCode, info.versionName, versionName);
                        if (!canInstallWitchVersion) {
                            res.setStatus(InstallStatus.INSTALLED_LOW_VERSION);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return res;
        }
    }

    /**
     * No target, meaning code 0 and an empty name, is always satisfied. A positive target code is
     * tried first; for example, installed 130 against target 120 passes at once. Otherwise the
     * version names decide, and a compareVersion result of -2 for empty or unparsable names counts
     * as not satisfied.
     */
    private static boolean isVersionSatisfied(int currVersionCode, int targetVersionCode, String currVersionName, String targetVersionName) {
        if (targetVersionCode == 0 && TextUtils.isEmpty(targetVersionName)) {
            return true;
        } else if (targetVersionCode > 0 && currVersionCode >= targetVersionCode) {
            return true;
        } else {
            return compareVersion(currVersionName, targetVersionName) >= 0;
        }
    }

    public static String concatStrings(String... strings) {
        return com.ss.android.download.api.util.CommonUtils.concat(strings);
    }

    /**
     * Every value goes through optString, so numbers, booleans and nested objects or arrays are
     * stored in their string form. A null json gives an empty map. If iteration throws, the
     * entries collected so far are returned.
     */
    @NonNull
    public static HashMap<String, String> jsonToMap(JSONObject json) {
        HashMap result = new HashMap();
        if (json == null) {
            return result;
        } else {
            try {
                Iterator keys = json.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    result.put(key, json.optString(key));
                }

                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
        }
    }

    public static boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            File file = new File(filePath);
            return file.exists() ? true : false;
        }
    }

    /**
     * A null context falls back to the SDK context. Any exception from the lookup, not only
     * NameNotFoundException, counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String pkg) {
        if (context == null) {
            context = DownloadSdk.getContext();
        }

        if (context != null && !TextUtils.isEmpty(pkg)) {
            PackageManager pm = context.getPackageManager();

            try {
                PackageInfo info = pm.getPackageInfo(pkg, 0);
                return info != null;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns false when pkg is empty or not installed. In the scoped-storage case tested first,
     * it returns true without touching any file. Otherwise it finds a file named after the package
     * and returns true when that file was modified after the package was last updated.
     */
    @WorkerThread
    public static boolean isInstalledOutdated(String pkg) {
        Context context = DownloadSdk.getContext();
        if (TextUtils.isEmpty(pkg)) {
            return false;
        } else if (!isPackageInstalled(context, pkg)) {
            return false;
        } else {
            int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
            // This short-circuit applies only when the settings value is 0, the device runs
            // Android Q or later, and this app either targets Q without legacy external storage or
            // targets above Q. isExternalStorageLegacy is consulted only for an exact target of Q.
            if (DownloadSdk.getSettings().optInt(h4.a_2.a("", "")) == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (targetSdkVersion == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy() || targetSdkVersion > Build.VERSION_CODES.Q)) {
                return true;
            } else {
                try {
                    File apkFile;
                    // A settings value of 1 on Q and later, with a target of at least Q, selects
                    // the shared app-data location from getExternalFile. All other cases look in
                    // the root of external storage, with a prefix before the package name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q && DownloadSdk.getSettings().optInt(h4.a_2.a("", "")) == 1) {
                        apkFile = getExternalFile(context, pkg);
                    } else {
                        apkFile = new File(Environment.getExternalStorageDirectory().getPath(), h4.a_2.a("", "") + pkg);
                    }

                    if (!apkFile.exists()) {
                        return false;
                    } else {
                        long apkFileCreateTime = apkFile.lastModified();
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                        // Both values are epoch milliseconds, so a file written after the last
                        // install or update marks the installed package as outdated.
                        return packageInfo != null && packageInfo.lastUpdateTime < apkFileCreateTime;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure here is treated as outdated, which is the opposite of the
                    // missing-file case above.
                    return true;
                }
            }
        }
    }

    /**
     * Climbs two levels above this app's external files directory and appends pkg. For example,
     * .../Android/data/<own package>/files resolves to .../Android/data, and then to
     * .../Android/data/<pkg>.
     */
    public static File getExternalFile(Context context, String pkg) {
        File externalFilesDir = context.getExternalFilesDir(null);
        File externalPackageDir = externalFilesDir.getParentFile();
        String externalAbsPath = externalPackageDir == null ? null : externalPackageDir.getParent();
        File file = new File(externalAbsPath + File.separator + pkg);
        // Logs the resolved path before returning it; the file itself may not exist.
        DownloadLogger.log(h4.a_2.a("", ""), h4.a_2.a("", "") + file.toString());
        return file;
    }

    /**
     * Returns an empty string for a missing context or name, or for a package that is not
     * installed. For an installed package, it returns its versionName as is.
     */
    public static String getVersionName(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return "";
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    /**
     * -1 means no context, no name or not installed, since a real versionCode is a non-negative
     * number.
     */
    public static int getVersionCode(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return -1;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return -1;
    }

    // True when the installed package is at least as new as the apk at filePath
    public static boolean isApkVersionInstalled(Context context, String filePath) {
        if (context != null && filePath != null && !TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    PackageInfo archiveInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
                    if (archiveInfo == null) {
                        return false;
                    }

                    // Unlike isApkMatchingPackage, the package name comes from the archive itself,
                    // and an archive with a lower version than the installed copy also counts. For
                    // example, archive 120 with installed 121 gives true.
                    String packageName = archiveInfo.packageName;
                    int versionCode = archiveInfo.versionCode;
                    PackageInfo installedInfo = null;

                    try {
                        installedInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                    }

                    if (installedInfo != null && versionCode <= installedInfo.versionCode) {
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Null is returned when the package is missing or any Throwable occurs. The result is shaped
     * for areSignaturesEqual, together with getArchiveSignatures.
     */
    public static Signature[] getInstalledSignatures(Context context, String pkg) {
        Signature[] sigs = null;

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            if (info != null) {
                sigs = info.signatures;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return sigs;
    }

    /**
     * Reads the signatures of an uninstalled APK, or returns null when it cannot be parsed or any
     * Throwable occurs.
     */
    public static Signature[] getArchiveSignatures(Context context, String filePath) {
        Signature[] sigs = null;

        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
            if (info != null) {
                sigs = info.signatures;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return sigs;
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        try {
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the
            // default category are counted. Any exception counts as unresolvable.
            List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 65536);
            return infos != null && !infos.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Like canResolveIntent, but a null context falls back to the SDK context, a null intent gives
     * false, and exceptions from the query are not caught.
     */
    public static boolean canResolveIntentWithContext(Context context, Intent intent) {
        if (intent == null) {
            return false;
        } else {
            if (context == null) {
                context = DownloadSdk.getContext();
            }

            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 65536);
            return list != null && list.size() > 0;
        }
    }

    /**
     * Returns null when the package has no launcher activity.
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        Intent launchIntent = context.getPackageManager().
                getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            return null;
        }
        if (!launchIntent.hasCategory(h4.a_2.a("", ""))) {
            launchIntent.addCategory(h4.a_2.a("", ""));
        }
        // Clearing the package keeps the component that getLaunchIntentForPackage set, so the
        // target is unchanged. FLAG_ACTIVITY_NEW_TASK allows starting it from a non-activity
        // context, and RESET_TASK_IF_NEEDED brings an existing task forward in its normal state.
        launchIntent.setPackage(null);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return launchIntent;
    }


    public static boolean exists(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            return file.exists();
        }
        return false;
    }

    /**
     * Values of at least 1 GiB or 1 MiB are shown as truncated whole units plus a suffix; for
     * example, 3,500,000,000 bytes becomes 3. Smaller sizes are shown as a fraction of a MiB
     * through decimalFormat; for example, 524,288 bytes is 0.5.
     */
    public static String formatFileSize(long size) {
        DecimalFormat decimalFormat = new DecimalFormat(h4.a_2.a("", ""));
        if (size >= 1024 * 1024 * 1024) {
            long giga = size / (1024 * 1024 * 1024);
            return giga + h4.a_2.a("", "");
        } else if (size >= 1024 * 1024) {
            long mega = size / (1024 * 1024);
            return mega + h4.a_2.a("", "");
        }
        return android.support.v4.media.c_2.a(new StringBuilder(), decimalFormat.format(size / 1048576.00f), "", "");
    }

    /**
     * Returns def when the external storage directory cannot be read.
     */
    public static long getExternalAvailableSpace(long def) {
        try {
            File externalDir = Environment.getExternalStorageDirectory();
            return getFileSizeOrDefault(externalDir, def);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * Returns what DownloadUtils.getAvailableBytes reports for the file's path, or def for a null
     * file or when that call throws.
     */
    public static long getFileSizeOrDefault(File file, long def) {
        if (file == null) {
            return def;
        }
        long avaliableSize = def;
        try {
            avaliableSize = com.ss.android.socialbase.downloader.util.DownloadUtils.getAvailableBytes(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return avaliableSize;
    }

    private static String cachedName = null;

    /**
     * Reports the total size of the filesystem holding the file, not the file's own length. It
     * returns -1 for a null file or on any Throwable.
     */
    public static long getTotalStorageBytes(File file) {
        if (file == null) {
            return -1L;
        } else {
            long totalBytes = -1;
            try {
                StatFs statFs = new StatFs(file.getAbsolutePath());
                totalBytes = statFs.getTotalBytes();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return totalBytes;
        }
    }

    /**
     * myLooper() is null on threads without a looper, so those threads also report false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static Drawable getArchiveIcon(Context context, String apkPath) {
        if (context != null && !TextUtils.isEmpty(apkPath)) {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
            if (info != null) {
                ApplicationInfo appInfo = info.applicationInfo;
                // Pointing both source directories at the archive makes loadIcon read resources
                // from the uninstalled APK instead of an installed location.
                appInfo.sourceDir = apkPath;
                appInfo.publicSourceDir = apkPath;
                try {
                    return appInfo.loadIcon(pm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @SuppressLint("MissingPermission")
    public static void bringAppToFront() {
        try {
            // Runs only when the configured permission check passes. It scans up to 20 running
            // tasks and moves the first one whose top activity belongs to this app. Flag 1 is
            // ActivityManager.MOVE_TASK_WITH_HOME. Errors are printed and ignored.
            if (DownloadSdk.getDefaultPConfig().hasPermission(DownloadSdk.getContext(), h4.a_2.a("", ""))) {
                ActivityManager activityManager = (ActivityManager) DownloadSdk.getContext().getSystemService(h4.a_2.a("", ""));
                List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(20);
                Iterator<ActivityManager.RunningTaskInfo> iterator = list.iterator();

                while (iterator.hasNext()) {
                    ActivityManager.RunningTaskInfo info = iterator.next();
                    if (DownloadSdk.getContext().getPackageName().equals(info.topActivity.getPackageName())) {
                        activityManager.moveTaskToFront(info.id, 1);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The ad info's getPosition value is used as the download id. The method parses the saved file
     * into PackageInfo and returns null when there is no record or when parsing throws.
     */
    public static PackageInfo getDownloadedPackageInfo(DownloadAdInfo info) {
        if (info == null) {
            return null;
        } else {
            Downloader downloader = Downloader.getInstance(DownloadSdk.getContext());
            DownloadInfo downloadInfo = downloader.getDownloadInfo(info.getPosition());
            if (downloadInfo == null) {
                return null;
            } else {
                try {
                    return DownloadAppUtils.getPackageInfoFromFile(DownloadSdk.getContext(), downloadInfo, downloadInfo.getSavePath(), downloadInfo.getName());
                } catch (Throwable e) {
                    return null;
                }
            }
        }
    }

    /**
     * Returns the first non-null argument. A null array, an empty array or all-null arguments
     * throw IllegalArgumentException, so the result is never null, as the annotation says.
     */
    @NonNull
    public static <T> T firstNonNull(T... objects) {
        if (objects == null) {
            throw new IllegalArgumentException(h4.a_2.a("", ""));
        } else {
            T[] items = objects;
            int length = objects.length;

            for (int i = 0; i < length; ++i) {
                T t = items[i];
                if (t != null) {
                    return t;
                }
            }

            throw new IllegalArgumentException(h4.a_2.a("", ""));
        }
    }

    /**
     * Requires an exact match: both this app's targetSdkVersion and the device SDK must be Android
     * 13, so a device or target above 13 gives false.
     */
    public static boolean isAndroid13Target() {
        try {
            PackageInfo info = DownloadSdk.getContext().getPackageManager().getPackageInfo(DownloadSdk.getContext().getPackageName(), 0);
            return info.applicationInfo.targetSdkVersion == Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null for a missing context or name, or when the package is not installed.
     */
    public static Drawable getAppIcon(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            return info.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException ignore) {
            // do nothing
        }
        return null;
    }
}
