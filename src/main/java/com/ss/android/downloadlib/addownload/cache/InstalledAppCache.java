/*
 * Remembers apps installed within the last 30 minutes and matches a DownloadAdInfo against them.
 * addInstalledApp reads an app's label and versions from PackageManager and appends an entry
 * stamped with the current time; removeInstalledApp drops one entry. Each public method first
 * prunes expired entries from the head of the list. matchInstalledApp compares the record's app
 * name, package name, version name and version code with each candidate, filling blank fields from
 * the downloaded package, and returns the strictest match with its code. findInstalledAppAfter
 * returns the first entry recorded after the record's patch version.
 */
package com.ss.android.downloadlib.addownload.cache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.util.PackageUtils;

import h4.StringDecoder;

import java.util.Iterator;
import java.util.LinkedList;

public class InstalledAppCache {
    /**
     * Kept in insertion order, oldest first; removeExpired depends on that order.
     */
    private final LinkedList<InstalledAppInfo> installedApps = new LinkedList<>();

    /**
     * Words that isSimilarName skips instead of scoring.
     */
    private static final String[] stopWords = {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
    };

    /**
     * Codes indexed in parallel with matchedInfo in matchInstalledApp: 3101 exact app name, 3102
     * app-name containment, 3103 package containment, 3201 similar package name, 3202 equal
     * version name, 3203 equal version code. Earlier slots win.
     */
    private static final int[] matchCodes = {
            3101,
            3102,
            3103,
            3201,
            3202,
            3203
    };

    public static class InstalledAppInfo {
        public final String packageName;

        public final int versionCode;

        public final String versionName;

        public final String appName;

        public final long timestamp;

        private InstalledAppInfo(String packageName, int versionCode, String versionName,
                                 String appName, long timestamp) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            // Version and app names are lower-cased once here, so matchInstalledApp only
            // lower-cases the record's side. The package name is kept as given.
            this.versionName = versionName != null ? versionName.toLowerCase() : null;
            this.appName = appName != null ? appName.toLowerCase() : null;
            this.timestamp = timestamp;
        }
    }

    /**
     * Returns null when the package is not installed or any lookup or the String cast of the label
     * throws, in which case addInstalledApp adds nothing.
     */
    private InstalledAppInfo queryPackageInfo(String packageName) {
        try {
            PackageManager pm = DownloadSdk.getContext().getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, 0);
            if (pkgInfo == null) {
                return null;
            }
            String label = (String) pm.getApplicationLabel(pkgInfo.applicationInfo);
            return new InstalledAppInfo(packageName, pkgInfo.versionCode,
                    pkgInfo.versionName, label, System.currentTimeMillis());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    private static volatile InstalledAppCache instance;

    private InstalledAppCache() {
    }

    public static InstalledAppCache getInstance() {
        if (instance == null) {
            synchronized (InstalledAppCache.class) {
                if (instance == null) {
                    instance = new InstalledAppCache();
                }
            }
        }
        return instance;
    }

    /**
     * Removes only the first entry with this package name. Pruning still runs when the name is
     * empty.
     */
    public void removeInstalledApp(String packageName) {
        removeExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        synchronized (installedApps) {
            for (Iterator<InstalledAppInfo> iterator = installedApps.iterator(); iterator.hasNext();) {
                InstalledAppInfo info = iterator.next();
                if (packageName.equals(info.packageName)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Duplicates are not checked, so adding the same package twice keeps two entries.
     */
    public void addInstalledApp(String packageName) {
        removeExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        InstalledAppInfo info = queryPackageInfo(packageName);
        if (info == null) {
            return;
        }
        // The PackageManager query runs outside the lock; only the append holds it.
        synchronized (installedApps) {
            installedApps.add(info);
        }
    }

    /**
     * @return first 为安装的信息，second 为匹配正确的分值，越低匹配规则越严格
     */
    public Pair<InstalledAppInfo, Integer> matchInstalledApp(DownloadAdInfo model) {
        if (model == null) {
            return null;
        }
        try {
            removeExpired();
            if (installedApps.isEmpty()) {
                return null;
            }
            String appName = model.getAppName();
            String packageName = model.getPackageName();
            String versionName = model.getVersionName();
            int versionCode = model.getVersionCode();
            InstalledAppInfo[] matchedInfo = new InstalledAppInfo[matchCodes.length];
            PackageInfo localPkgInfo = null;
            synchronized (installedApps) {
                for (InstalledAppInfo installedApp : installedApps) {
                    // Entries recorded before model.getPatchVersion() are skipped, so only those
                    // at or after it are candidates.
                    if (installedApp.timestamp < model.getPatchVersion()) {
                        continue;
                    }
                    // Blank record fields are filled from PackageUtils.getDownloadedPackageInfo,
                    // which is fetched lazily and reused once it returns non-null. A filled value
                    // also applies to every later candidate.
                    if (TextUtils.isEmpty(appName)) {
                        if (localPkgInfo == null) {
                            localPkgInfo = PackageUtils.getDownloadedPackageInfo(model);
                        }
                        if (localPkgInfo != null) {
                            try {
                                appName = (String) DownloadSdk.getContext().getPackageManager()
                                        .getApplicationLabel(localPkgInfo.applicationInfo);
                            } catch (Throwable ignore) {
                            }
                        }
                    }
                    // App name outranks package name, and either app-name hit ends the scan.
                    // Example: record "Foo Reader" lower-cases to "foo reader"; installed "foo
                    // reader" lands in slot 0 (3101), while installed "foo" lands in slot 1 (3102)
                    // by containment.
                    if (!TextUtils.isEmpty(appName)
                            && !TextUtils.isEmpty(installedApp.appName)) {  // 比包名优先
                        appName = appName.toLowerCase();
                        if (appName.equals(installedApp.appName)) {
                            matchedInfo[0] = installedApp;
                            break;
                        } else if (appName.contains(installedApp.appName)
                                || installedApp.appName.contains(appName)) {
                            matchedInfo[1] = installedApp;
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(packageName)) {
                        if (localPkgInfo == null) {
                            localPkgInfo = PackageUtils.getDownloadedPackageInfo(model);
                        }
                        if (localPkgInfo != null) {
                            packageName = localPkgInfo.packageName;
                        }
                    }
                    if (!TextUtils.isEmpty(packageName)
                            && !TextUtils.isEmpty(installedApp.packageName)) {  // 比版本信息优先
                        packageName = packageName.toLowerCase();
                        // Package containment in either direction also ends the scan, in slot 2.
                        // Once slot 3 holds a similar-name candidate, any later candidate that
                        // fails containment skips the version checks. A new similar name goes to
                        // slot 3 without version checks, and the scan continues in case a stricter
                        // match follows.
                        if (packageName.contains(installedApp.packageName) || installedApp.packageName.contains(packageName)) {
                            matchedInfo[2] = installedApp;
                            break;
                        } else if (matchedInfo[3] != null) {
                            continue;
                        } else if (isSimilarName(packageName, installedApp.packageName)) {
                            matchedInfo[3] = installedApp;
                            continue;
                        }
                    }
                    // Slots 4 and 5 keep the first candidate that fills them. Once slot 4 is
                    // filled, later candidates get no version-name or version-code check.
                    if (matchedInfo[4] != null) {
                        continue;
                    }
                    if (TextUtils.isEmpty(versionName)) {
                        if (localPkgInfo == null) {
                            localPkgInfo = PackageUtils.getDownloadedPackageInfo(model);
                        }
                        if (localPkgInfo != null) {
                            versionName = localPkgInfo.versionName;
                        }
                    }
                    if (!TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(installedApp.versionName)) {
                        versionName = versionName.toLowerCase();
                        if (versionName.equals(installedApp.versionName)) {
                            matchedInfo[4] = installedApp;
                            continue;
                        }
                    }
                    if (matchedInfo[5] != null) {
                        continue;
                    }
                    // A record version code of 0 or below is replaced from the downloaded package
                    // when that package is available.
                    if (versionCode <= 0) {
                        if (localPkgInfo == null) {
                            localPkgInfo = PackageUtils.getDownloadedPackageInfo(model);
                        }
                        if (localPkgInfo != null) {
                            versionCode = localPkgInfo.versionCode;
                        }
                    }
                    if (versionCode == installedApp.versionCode) {
                        matchedInfo[5] = installedApp;
                    }
                }
            }
            // The lowest filled slot wins. A version-name match found early (slot 4) still loses
            // to a package match found later (slot 2), giving the pair (that app, 3103).
            for (int i = 0; i < matchedInfo.length; i++) {
                if (matchedInfo[i] != null) {
                    return new Pair<>(matchedInfo[i], matchCodes[i]);
                }
            }
        } catch (Throwable e) {
            // Any failure is printed and null is returned, the same as when nothing matches.
            e.printStackTrace();
        }
        return null;
    }

    public InstalledAppInfo findInstalledAppAfter(DownloadAdInfo model) {
        if (model == null) {
            return null;
        }
        removeExpired();
        synchronized (installedApps) {
            for (InstalledAppInfo installedApp : installedApps) {
                // Requires a timestamp strictly after the patch version, whereas matchInstalledApp
                // also accepts an equal one. Because of the list order, the oldest qualifying
                // entry is returned.
                if (installedApp.timestamp > model.getPatchVersion()) {
                    return installedApp;
                }
            }
            return null;
        }
    }

    /**
     * Splits both names with String.split, whose argument is a regular expression. Returns true
     * once two non-stop-word parts of nameA are found among nameB's parts at or after a cursor
     * that only moves forward.
     */
    private static boolean isSimilarName(String nameA, String nameB) {
        try {
            String[] partsA = nameA.split(StringDecoder.decode("", ""));
            String[] partsB = nameB.split(StringDecoder.decode("", ""));

            if (partsA.length == 0 || partsB.length == 0) {
                return false;
            }

            int indexB = 0;
            int score = 0;

            for (String wordA : partsA) {
                boolean matched = false;
                // A stop word scores nothing; it only steps the cursor past the same stop word in
                // nameB.
                for (String sw : stopWords) {
                    if (sw.equals(wordA)) {
                        matched = true;
                        if (indexB < partsB.length && sw.equals(partsB[indexB])) {
                            indexB++;
                        }
                        break;
                    }
                }
                if (matched) {
                    continue;
                }
                // Every equal part from the cursor onward adds a point, but the cursor advances
                // only on a match exactly at it. Example: [x, y, z] against [y, x]: x scores at
                // index 1 without moving the cursor, then y scores at index 0, reaching 2 and
                // returning true.
                for (int j = indexB; j < partsB.length; j++) {
                    if (wordA.equals(partsB[j])) {
                        if (j == indexB) {
                            indexB++;
                        }
                        score++;
                        if (score >= 2) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    // entries older than 30 minutes expire
    private void removeExpired() {
        // Stops at the first entry younger than 1,800,000 ms, relying on oldest-first order. With
        // entries aged 40, 35 and 10 minutes, the first two are removed and the scan ends at the
        // third.
        long now = System.currentTimeMillis();
        synchronized (installedApps) {
            for (Iterator<InstalledAppInfo> iterator = installedApps.iterator(); iterator.hasNext();) {
                if ((now - iterator.next().timestamp) > 1800000) {
                    iterator.remove();
                    continue;
                }
                break;
            }
        }
    }
}
