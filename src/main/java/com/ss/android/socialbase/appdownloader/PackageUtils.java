/*
 * Looks up installed packages through the app context's PackageManager. getAppInfo fetches a
 * PackageInfo with no extra flags and hands it to buildAppInfo, which copies the label, icon,
 * source path, version and system flag into an AppInfo holder. getVersionCode makes the same
 * lookup but returns only the version code. A missing package is reported by a printed
 * NameNotFoundException and a null or -1 result rather than by a thrown error.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;

import strings.StringDecoder;

public final class PackageUtils {
    /**
     * 获取手机上指定包名的app信息
     *
     * @param packageName 包名
     */
    public static AppInfo getAppInfo(String packageName) {
        // Stays null when the package is not installed, because the exception is caught below.
        AppInfo appInfo = null;
        try {
            PackageManager pm = DownloadFacade.getAppContext().getPackageManager();
            if (pm == null) return null;
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            appInfo = buildAppInfo(pm, pi);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo;

    }

    /**
     * True for null, empty or whitespace-only text. The scan starts at the last character and
     * stops at the first non-whitespace one, so "  a " returns false after two checks.
     */
    private static boolean isBlank(String str) {
        if (str == null) return true;
        for (int i = str.length() - 1; i >= 0; i--) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns -1 for a blank name, an uninstalled package or a null PackageInfo, so callers cannot
     * tell these cases apart.
     */
    public static int getVersionCode(String packageName) {
        if (isBlank(packageName)) {
            return -1;
        }

        PackageManager pm = DownloadFacade.getAppContext().getPackageManager();

        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            if (pi != null) {
                return pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private static AppInfo buildAppInfo(PackageManager pm, PackageInfo pi) {
        if (pi == null) return null;
        ApplicationInfo ai = pi.applicationInfo;
        String packageName = pi.packageName;
        // The label falls back to an empty string when the application info or its label is null.
        // loadLabel is called twice, once for the test and once for the value.
        String appName = ai != null && ai.loadLabel(pm) != null ? ai.loadLabel(pm).toString() : "";
        Drawable icon = null;
        // A failure to load the icon leaves it null instead of aborting the whole lookup.
        try {
            icon = ai.loadIcon(pm);
        } catch (Exception e) {
        }
        String sourceDir = ai.sourceDir;
        String versionName = pi.versionName;
        int versionCode = pi.versionCode;
        // Tests the FLAG_SYSTEM bit of the application flags.
        boolean isSystem = (ApplicationInfo.FLAG_SYSTEM & ai.flags) != 0;
        return new AppInfo(packageName, appName, icon, sourceDir, versionName, versionCode, isSystem);
    }

    /**
     * Plain holder with setters. The constructor takes packageName before label, so argument order
     * matters when building one.
     */
    public static class AppInfo {
        private String label, packageName, versionName, sourceDir;
        private int versionCode;
        private Drawable icon;
        private boolean systemApp;

        public AppInfo(String packageName, String label, Drawable icon, String sourceDir, String versionName, int versionCode, boolean isSystem) {
            setLabel(label);
            setIcon(icon);
            setPackageName(packageName);
            setSourceDir(sourceDir);
            setVersionName(versionName);
            setVersionCode(versionCode);
            setSystemApp(isSystem);
        }

        public boolean isSystemApp() {
            return systemApp;
        }

        public String getLabel() {
            return label;
        }

        public String getPackageName() {
            return packageName;
        }

        @Override
        public String toString() {
            // Interleaves strings from StringDecoder with each field value in a fixed order. The
            // icon is appended through its own toString.
            StringBuilder sb = new StringBuilder(StringDecoder.decode("", ""));
            sb.append(getPackageName());
            sb.append(StringDecoder.decode("", ""));
            sb.append(getIcon());
            sb.append(StringDecoder.decode("", ""));
            sb.append(getLabel());
            sb.append(StringDecoder.decode("", ""));
            sb.append(getSourceDir());
            sb.append(StringDecoder.decode("", ""));
            sb.append(getVersionName());
            sb.append(StringDecoder.decode("", ""));
            sb.append(getVersionCode());
            sb.append(StringDecoder.decode("", ""));
            sb.append(isSystemApp());
            sb.append(StringDecoder.decode("", ""));
            return sb.toString();
        }

        public Drawable getIcon() {
            return icon;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setSourceDir(String sourceDir) {
            this.sourceDir = sourceDir;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public void setSystemApp(boolean systemApp) {
            this.systemApp = systemApp;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getSourceDir() {
            return sourceDir;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
