/*
 * Fills a caller-supplied JSONObject with report fields about a download, its ad record, the
 * device and installed packages. appendDownloadDetails and appendDownloadStatus both call
 * appendDownloadBasics, then look up the ad record in AdDownloadCache and stop when there is none.
 * appendDownloadStatus then passes that record on to appendAdInfo. Yes/no values are mostly
 * written as 1 for yes and 2 for no. Most methods wrap their writes in a try block that prints
 * failures, so fields written before a failure stay in the object.
 */
package com.ss.android.downloadlib.util;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdEntry;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.AdRecordStore;
import com.ss.android.socialbase.appdownloader.UnknownSourceInstallHelper;
import android.content.pm.PackageInfo;
import com.ss.android.socialbase.appdownloader.security.DeviceEnvironmentChecker;
import com.ss.android.socialbase.appdownloader.security.RomUtils;
import com.ss.android.socialbase.appdownloader.security.RuleMatcher;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import StringKeys.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stats工具类
 */
public class DownloadReportHelper {

    /**
     * Adds the full download report for a download that has an ad record, and writes nothing when
     * the target is null or no record exists. Each call also raises the record's download count
     * and saves it, so calling this twice for one event counts two downloads.
     */
    public static void appendDownloadDetails(DownloadInfo downloadInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            return;

        DownloadAdInfo adInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        if (adInfo == null) {
            return;
        }

        try {
            appendDownloadBasics(downloadInfo, jsonObject);
            // Milliseconds elapsed since the record's retry time, measured on the wall clock.
            jsonObject.putOpt(StringDecoder.decode("", ""), System.currentTimeMillis() - adInfo.getRetryTime());
            jsonObject.putOpt(StringDecoder.decode("", ""), adInfo.getStartTime());
            jsonObject.putOpt(StringDecoder.decode("", ""), downloadInfo.getCurBytes());
            jsonObject.putOpt(StringDecoder.decode("", ""), downloadInfo.getTotalBytes());
            // The count is incremented and saved before it is written, so the reported value
            // already includes this call.
            adInfo.incrementDownloadCount();
            AdRecordStore.getInstance().save(adInfo);
            jsonObject.put(StringDecoder.decode("", ""), adInfo.getDownloadCount());
            double downloadPercentage = 0;
            long totalBytes = downloadInfo.getTotalBytes();
            long curBytes = downloadInfo.getCurBytes();
            // The ratio is computed only when the total is positive, so a zero or unknown total
            // leaves 0 and avoids dividing by zero; for example 25 of 100 bytes gives 0.25.
            if (curBytes >= 0 && totalBytes > 0L)
                downloadPercentage = (double) curBytes / (double) totalBytes;

            jsonObject.put(StringDecoder.decode("", ""), downloadPercentage);
            jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getRealStatus());
            long now = System.currentTimeMillis();
            // Age fields are written only for positive stored timestamps, so a record without a
            // create or effective time simply lacks them.
            long createTime = adInfo.getCreateTime();
            if (createTime > 0)
                jsonObject.put(StringDecoder.decode("", ""), now - createTime);
            long effectiveTime = adInfo.getEffectiveTime();
            if (effectiveTime > 0)
                jsonObject.put(StringDecoder.decode("", ""), now - effectiveTime);
            jsonObject.putOpt(StringDecoder.decode("", ""), adInfo.getProgress());
            jsonObject.putOpt(StringDecoder.decode("", ""), adInfo.getLastError());
            jsonObject.put(StringDecoder.decode("", ""), adInfo.getClickCount());
            jsonObject.put(StringDecoder.decode("", ""), PermissionHelper.isGranted() ? 1 : 2);
            jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getFirstSpeedTime());
            jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getAllConnectTime());
            jsonObject.put(StringDecoder.decode("", ""), downloadInfo.getDownloadPrepareTime());
            // Total time is the sum of the real download, connect and prepare times; for example
            // 3000 + 200 + 500 gives 3700.
            jsonObject.put(StringDecoder.decode("", ""),
                    downloadInfo.getRealDownloadTime() + downloadInfo.getAllConnectTime() + downloadInfo.getDownloadPrepareTime());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Writes the download's size, progress, chunk count, title, network quality, path, name and
     * status. It adds the ad record's retry and start times when a record is found by id, then the
     * permission, network and Wi-Fi flags. A null target throws inside the try and is caught, so
     * nothing is written.
     */
    public static void appendDownloadBasics(DownloadInfo downloadInfo, JSONObject jsonObject) {
        try {
            if (downloadInfo != null) {
                jsonObject.putOpt(StringDecoder.decode("", ""), downloadInfo.getTotalBytes());
                jsonObject.putOpt(StringDecoder.decode("", ""), downloadInfo.getCurBytes());
                jsonObject.putOpt(StringDecoder.decode("", ""), downloadInfo.getChunkCount());
                jsonObject.putOpt(StringDecoder.decode("", ""), downloadInfo.getTitle());
                jsonObject.putOpt(StringDecoder.decode("", ""), downloadInfo.getNetworkQuality());
                jsonObject.putOpt(StringDecoder.decode("", ""), downloadInfo.getSavePath());
                jsonObject.putOpt(StringDecoder.decode("", ""), downloadInfo.getName());
                jsonObject.putOpt(StringDecoder.decode("", ""), downloadInfo.getRealStatus());
                DownloadAdInfo info = AdDownloadCache.getInstance().findRecordByDownloadId(downloadInfo.getId());
                if (info != null) {
                    jsonObject.putOpt(StringDecoder.decode("", ""), info.getRetryTime());
                    jsonObject.putOpt(StringDecoder.decode("", ""), info.getStartTime());
                }
            }

            // These three flags are written even when downloadInfo is null.
            jsonObject.putOpt(StringDecoder.decode("", ""), PermissionHelper.isGranted() ? 1 : 2);
            jsonObject.putOpt(StringDecoder.decode("", ""),
                    DownloadUtils.isNetworkConnected(DownloadSdk.getContext()) ? 1 : 2);
            jsonObject.putOpt(StringDecoder.decode("", ""),
                    DownloadUtils.isWifiConnected(DownloadSdk.getContext()) ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Basics are written before the lookup, so they remain even when no ad record is found and the
     * retry flag and ad fields are skipped.
     */
    public static void appendDownloadStatus(DownloadInfo downloadInfo, JSONObject jsonObject) {
        try {
            appendDownloadBasics(downloadInfo, jsonObject);
            DownloadAdInfo adInfo = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
            if (adInfo == null) {
                return;
            }

            jsonObject.put(StringDecoder.decode("", ""), adInfo.getNeedsRetry() ? 1 : 2);
            appendAdInfo(adInfo, jsonObject);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Writes the patch flag as 1 or 0, unlike the 1/2 convention used elsewhere here, plus the
     * MIME type; a null argument writes nothing.
     */
    public static void appendAdInfo(DownloadAdInfo adInfo, JSONObject jsonObject) {
        if (jsonObject == null)
            return;

        if (adInfo == null)
            return;

        try {
            jsonObject.put(StringDecoder.decode("", ""), adInfo.getPatchApply() ? 1 : 0);
            jsonObject.put(StringDecoder.decode("", ""), adInfo.getMimeType());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Reads package names from the config chosen by currentConfigType. For each name that
     * RuleMatcher matches, it writes the version code and version name joined under a key made
     * from the name by a regex replacement; unmatched names are skipped.
     */
    public static void appendPackageInfo(JSONObject jsonObject, int currentConfigType) {
        if (jsonObject == null) {
            return;
        }
        JSONArray packageList = DownloadConfig.obtain(currentConfigType)
                .optJSONArray(StringDecoder.decode("", ""));
        if (packageList != null) {
            // The try wraps the whole loop, so one failing entry stops the remaining ones but
            // keeps those already written.
            try {
                for (int i = 0; i < packageList.length(); i++) {
                    String packageName = packageList.getString(i);
                    PackageInfo appInfo = RuleMatcher.findRule(packageName);
                    if (appInfo != null) {
                        jsonObject.put(packageName.replaceAll(StringDecoder.decode("", ""),
                                StringDecoder.decode("", "")),
                                appInfo.versionCode + StringDecoder.decode("", "") + appInfo.versionName);
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // The install-permission flag is written whether or not a package list exists, and any
        // failure here is dropped without printing.
        try {
            boolean install = UnknownSourceInstallHelper.isPackageInstallAllowed(DownloadFacade.getAppContext());
            jsonObject.put(StringDecoder.decode("", ""), install ? 1 : 2);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Stores the click button tag joined with a fixed suffix and returns the same object for
     * chaining; downloadModel must be non-null because it is read without a check or try.
     */
    public static JSONObject appendModelInfo(@NonNull JSONObject jsonObject, AdEntry downloadModel) {
        String detailString = PackageUtils.concatStrings(new String[]{downloadModel.getClickButtonTag(),
                StringDecoder.decode("", "")});
        PackageUtils.putJsonSafely(jsonObject, StringDecoder.decode("", ""), detailString);
        return jsonObject;
    }

    /**
     * 追加设备信息
     */
    public static void appendDeviceInfo(@NonNull JSONObject jsonObject) {
        try {
            // Each device probe is written in turn, with booleans as 1 for true and 2 for false.
            jsonObject.putOpt(StringDecoder.decode("", ""), DeviceEnvironmentChecker.getBrand());
            jsonObject.putOpt(StringDecoder.decode("", ""), DeviceEnvironmentChecker.getSdkVersion());
            jsonObject.putOpt(StringDecoder.decode("", ""), DeviceEnvironmentChecker.getPlatform());
            jsonObject.putOpt(StringDecoder.decode("", ""), DeviceEnvironmentChecker.isRuntimeSafe(DownloadSdk.getContext()) ? 1 : 2);
            jsonObject.putOpt(StringDecoder.decode("", ""), DeviceEnvironmentChecker.isSupported() ? 1 : 2);
            jsonObject.putOpt(StringDecoder.decode("", ""), DeviceEnvironmentChecker.getManufacturer());
            jsonObject.putOpt(StringDecoder.decode("", ""), DeviceEnvironmentChecker.isEnvironmentSafe(DownloadSdk.getContext()) ? 1 : 2);
            jsonObject.putOpt(StringDecoder.decode("", ""), DeviceEnvironmentChecker.isUnrestricted() ? 1 : 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 追加运行环境信息
     */
    public static JSONObject appendRuntimeInfo(@NonNull JSONObject jsonObject, AdEntry adEntry) {
        // The key is the ROM name after a regex replacement plus a suffix, and the value is the
        // version code PackageUtils reports for that name. The next line writes the version name
        // under another suffix.
        PackageUtils.putJsonSafely(jsonObject, (RomUtils.getRomName()).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")) + StringDecoder.decode("", ""), PackageUtils.getVersionCode(DownloadSdk.getContext(), RomUtils.getRomName()));
        PackageUtils.putJsonSafely(jsonObject, (RomUtils.getRomName()).replaceAll(StringDecoder.decode("", ""), StringDecoder.decode("", "")) + StringDecoder.decode("", ""), PackageUtils.getVersionName(DownloadSdk.getContext(), RomUtils.getRomName()));
        return jsonObject;
    }
}
