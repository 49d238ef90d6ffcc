package com.ss.android.socialbase.appdownloader;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.ss.android.socialbase.appdownloader.depend.AppConfig;
import com.ss.android.socialbase.appdownloader.depend.AppConfigEx;
import com.ss.android.socialbase.appdownloader.depend.DeleteCallback;
import com.ss.android.socialbase.appdownloader.depend.TaskParams;
import com.ss.android.socialbase.appdownloader.depend.WifiCheckCallback;
import com.ss.android.socialbase.appdownloader.depend.WifiStatusListener;
import com.ss.android.socialbase.appdownloader.security.RomUtils;
import com.ss.android.socialbase.appdownloader.security.parser.ApkPackageParser;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.depend.DownloadNotificationListener;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationTracker;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.PermissionUtils;

import StringKeys.StringDecoder;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadAppUtils {

    private static NotificationChannel notificationChannel;

    private static int lastInstallResult;

    public static int setInstallResult(int result) {
        lastInstallResult = result;
        return result;
    }

    private static int installDownload(final Context context, final int downloadId, final boolean isAuto) {
        final DownloadConfig downloadConfig = DownloadConfig.of(downloadId);
        if (downloadConfig.getInt(StringDecoder.decode("", "")) == 1) {
            NotificationTracker.getInstance().removeAndCancel(downloadId);
        }
        finishActivity(UnknownSourceInstallManager.getInstance().takeActivity());
        final int externalSpace = downloadConfig.getInt(StringDecoder.decode("", ""), 0);
        if (externalSpace == 1) {
            return UnknownSourceInstallManager.getInstance().requestInstall(context, downloadId, isAuto);
        } else {
            return installFromFile(context, downloadId, isAuto);
        }
    }

    public static int installApp(final Context context, final int downloadId, final boolean isAuto) {
        return installDownload(context, downloadId, isAuto);
    }

    public static void notifyInstallResult(final DownloadInfo downloadInfo, final boolean isAuto, int status) {
        sendInstallEvent(downloadInfo, isAuto, status);
    }

    public static String formatFileSize(long sizeBytes) {
        final long[] values = {
                1099511627776L, 1073741824L, 1048576L, 1024L, 1L
        };
        final String[] units = {
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
        };
        if (sizeBytes < 1) {
            return StringDecoder.decode("", "") + units[units.length - 1];
        }
        for (int i = 0; i < values.length; i++) {
            if (sizeBytes >= values[i]) {
                return formatBytesSimple(sizeBytes, values[i], units[i]);
            }
        }
        return null;
    }

    public static boolean tryInstallPackage(Context context, DownloadInfo downloadInfo) {
        PackageInfo packageInfo = null;
        if (context == null || downloadInfo == null) {
            return false;
        }
        if (!TextUtils.isEmpty(downloadInfo.getSavePath()) && !TextUtils.isEmpty(downloadInfo.getName())) {
            packageInfo = getPackageInfoFromFile(context, downloadInfo, downloadInfo.getSavePath(), downloadInfo.getName());
            return checkPackageVersion(context, downloadInfo, packageInfo);
        }
        return false;
    }

    private static String formatBytes(long sizeBytes, long targetSize, String unit, boolean isExact) {
        double divisor = sizeBytes;
        if (targetSize > 1) {
            divisor /= (double) targetSize;
        }
        return (!isExact && !StringDecoder.decode("", "").equals(unit) && !StringDecoder.decode("", "").equals(unit)) ? new StringBuilder().append(new DecimalFormat(StringDecoder.decode("", "")).format(divisor)).append(" ").append(unit).toString() : new StringBuilder().append(new DecimalFormat(StringDecoder.decode("", "")).format(divisor)).append(" ").append(unit).toString();
    }

    public static boolean isApkMimeType(String mimeType) {
        return !TextUtils.isEmpty(mimeType) && mimeType.equals(StringDecoder.decode("", ""));
    }

    public static String formatFileSizeWithDefault(long sizeBytes) {
        return formatFileSizeOpt(sizeBytes, true);
    }

    public static List<String> getInstallPermissions() {
        final List<String> permissions = new ArrayList<String>(2);
        permissions.add(StringDecoder.decode("", ""));
        permissions.add(StringDecoder.decode("", ""));
        return permissions;
    }

    public static String formatFileSizeOpt(long fileSize, boolean forceOneDecimal) {
        final long[] sizes = {
                1099511627776L, 1073741824L, 1048576L, 1024L, 1L
        };
        final String[] units = {
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
        };
        if (fileSize < 1) {
            return StringDecoder.decode("", "") + units[units.length - 1];
        }
        for (int i = 0; i < sizes.length; i++) {
            if (fileSize >= sizes[i]) {
                return formatBytes(fileSize, sizes[i], units[i], forceOneDecimal);
            }
        }
        return null;
    }

    public static int installFromFile(final Context context, final int downloadId, final boolean isAuto) {
        final DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        if (downloadInfo == null || !StringDecoder.decode("", "").equals(downloadInfo.getMimeType()) || TextUtils.isEmpty(downloadInfo.getSavePath()) || TextUtils.isEmpty(downloadInfo.getName())) {
            sendInstallEvent(downloadInfo, isAuto, 2);
            return 2;
        }
        final File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
        if (!file.exists()) {
            sendInstallEvent(downloadInfo, isAuto, 2);
            return 2;
        }
        DownloadFacade.executeTask(new Runnable() {
            @Override
            public void run() {
                AppDownloadManager.getInstance().registerPackageReceiver();
                int installResult = DownloadAppUtils.installApkFile(context, downloadId, isAuto, downloadInfo, file);
                if (installResult == 1 && AppDownloadManager.getInstance().getListener() != null) {
                    AppDownloadManager.getInstance().getListener().onInstallStarted(downloadInfo, null);
                }
                DownloadAppUtils.notifyInstallResult(downloadInfo, isAuto, installResult);
            }
        });
        return 1;
    }

    private static JSONObject parseJson(String jsonText) {
        if (TextUtils.isEmpty(jsonText)) {
            return null;
        }
        try {
            return new JSONObject(jsonText);
        } catch (Throwable th) {
            return null;
        }
    }

    private static String formatBytesSimple(long sizeBytes, long targetSize, String unit) {
        double value = sizeBytes;
        if (targetSize > 1) {
            value /= targetSize;
        }
        if (StringDecoder.decode("", "").equals(unit)) {
            return new DecimalFormat(StringDecoder.decode("", "")).format(value) + unit;
        }
        return new DecimalFormat(StringDecoder.decode("", "")).format(value) + unit;
    }

    private static void sendInstallEvent(DownloadInfo downloadInfo, boolean isAuto, int errorCode) {
        if (downloadInfo == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode("", ""), isAuto ? 1 : 2);
            jSONObject.put(StringDecoder.decode("", ""), errorCode);
            jSONObject.put(StringDecoder.decode("", ""), downloadInfo.getFilePackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadFacade.getMonitorListener().reportEvent(downloadInfo.getId(), StringDecoder.decode("", ""), jSONObject);
    }

    public static int installOrNotify(final Context context, final int downloadId, final boolean isAuto) {
        WifiStatusListener alertListener = AppDownloadManager.getInstance().getReserveListener();
        if (alertListener == null) {
            return installDownload(context, downloadId, isAuto);
        }
        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        // Reported as started unless the listener's callback runs synchronously and overwrites it
        lastInstallResult = 1;
        alertListener.checkWifi(downloadInfo, new WifiCheckCallback() {
            @Override
            public void onWifiReady() {
                DownloadAppUtils.setInstallResult(DownloadAppUtils.installApp(context, downloadId, isAuto));
            }
        });
        return lastInstallResult;
    }

    public static boolean checkPackageVersion(Context context, DownloadInfo downloadInfo, PackageInfo packageInfo) {
        return isVersionAllowed(context, downloadInfo, packageInfo, false);
    }

    public static int getAppVersionCode(Context context, DownloadInfo downloadInfo) {
        if (context != null && downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getSavePath()) && !TextUtils.isEmpty(downloadInfo.getName())) {
            int appVersionCode = downloadInfo.getAppVersionCode();
            if (appVersionCode > 0) {
                return appVersionCode;
            }
            try {
                PackageInfo packageInfoFromFile = getPackageInfoFromFile(context, downloadInfo, downloadInfo.getSavePath(), downloadInfo.getName());
                if (packageInfoFromFile != null) {
                    int versionCode = packageInfoFromFile.versionCode;
                    downloadInfo.setAppVersionCode(versionCode);
                    return versionCode;
                }
            } catch (Throwable th) {
            }
        }
        return 0;
    }

    public static int installApkFile(Context context, int downloadId, boolean isAuto, DownloadInfo downloadInfo, File file) {
        boolean intercepted = false;
        // Files in the app's private data directory are prepared by an external command first
        if (file.getPath().startsWith(Environment.getDataDirectory().getAbsolutePath())) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(StringDecoder.decode("", "") + file.getAbsolutePath());
                process.waitFor();
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
        }
        PackageInfo cachedPackageInfo = null;
        Throwable parseError = null;
        try {
            cachedPackageInfo = getCachedPackageInfo(downloadInfo, file);
            if (cachedPackageInfo != null) {
                downloadInfo.setFilePackageName(cachedPackageInfo.packageName);
            }
        } catch (Throwable th) {
            parseError = th;
        }
        if (AppDownloadManager.getInstance().getHandler() != null) {
            if (cachedPackageInfo == null) {
                BaseException baseException = new BaseException(2001, parseError);
                AppDownloadManager.getInstance().getHandler().onInstallResult(downloadInfo, baseException, baseException.getErrorCode());
            } else {
                AppDownloadManager.getInstance().getHandler().onInstallResult(downloadInfo, null, 11);
            }
        }
        if (notifyPackageMismatch(context, downloadInfo, cachedPackageInfo)) {
            return 2;
        }
        if (cachedPackageInfo != null && DownloadConfig.of(downloadInfo.getId()).getBoolean(StringDecoder.decode("", ""))) {
            downloadInfo.getTempCacheData().put(StringDecoder.decode("", ""), cachedPackageInfo.packageName);
            downloadInfo.getTempCacheData().put(StringDecoder.decode("", ""), Integer.valueOf(cachedPackageInfo.versionCode));
        }
        final int[] interceptResult = new int[1];
        Intent intent = null;
        Intent launchIntentForPackage;
        if (checkPackageVersion(context, downloadInfo, cachedPackageInfo)) {
            launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(cachedPackageInfo.packageName);
        } else {
            boolean tryInstallByService = false;
            if (isAuto || !tryInstallByService(context, downloadId, file)) {
                intent = buildInstallIntent(context, downloadInfo, file, isAuto, interceptResult);
            } else {
                downloadInfo.getTempCacheData().put(StringDecoder.decode("", ""), true);
                tryInstallByService = true;
            }
            if (tryInstallByService) {
                return 1;
            }
            launchIntentForPackage = intent;
        }
        if (launchIntentForPackage == null) {
            if (interceptResult[0] == 1) {
                intercepted = true;
            }
            return !intercepted ? 0 : 2;
        }
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (downloadInfo.getLinkMode() > 0 && DownloadConfig.of(downloadInfo.getId()).getInt(StringDecoder.decode("", ""), 0) == 1) {
            launchIntentForPackage.putExtra(StringDecoder.decode("", ""), true);
        }
        if (interceptResult[0] != 0 || !UnknownSourceInstallHelper.tryInstallCandidates(context, downloadInfo, launchIntentForPackage, isAuto)) {
            return startActivityForIntent(context, launchIntentForPackage);
        }
        return 1;
    }

    public static String getDownloadDirectory() {
        return DownloadUtils.getGlobalSaveDirPath();
    }

    public static boolean isForceJsonFlag(String jsonText) {
        if (TextUtils.isEmpty(jsonText)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(jsonText);
            return object.optBoolean(StringDecoder.decode("", ""), false) || !object.optBoolean(StringDecoder.decode("", ""), true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @TargetApi(26)
    public static String ensureNotificationChannel(@NonNull Context context) {
        try {
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(StringDecoder.decode("", ""), StringDecoder.decode("", ""), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return StringDecoder.decode("", "");
    }

    public static int startActivityForIntent(Context context, Intent intent) {
        boolean handleResult = false;
        try {
            if (AppDownloadManager.getInstance().getNotificationCallback() != null && AppDownloadManager.getInstance().getNotificationCallback().handleIntent(intent)) {
                handleResult = true;
            }
        } catch (Throwable th) {
        }
        if (handleResult) {
            return 1;
        }
        try {
            context.startActivity(intent);
            return 1;
        } catch (Throwable th) {
            return 0;
        }
    }

    public static boolean notifyPackageMismatch(Context context, DownloadInfo task, PackageInfo apkPkgInfo) {
        DeleteCallback callback;
        if (apkPkgInfo != null && !apkPkgInfo.packageName.equals(task.getPackageName())) {
            callback = AppDownloadManager.getInstance().getCallback();
            if (callback != null) {
                callback.onStatusChanged(task.getId(), 8, task.getPackageName(), apkPkgInfo.packageName, "");
                if (callback.isHandled()) {
                    return true;
                }
            }
            DownloadNotificationListener listener = Downloader.getInstance(context).getDownloadNotificationEventListener(task.getId());
            if (listener != null) {
                listener.onNotificationEvent(8, task, apkPkgInfo.packageName, "");
                AppConfig config = AppDownloadManager.getInstance().getAppConfig();
                if ((config instanceof AppConfigEx) && ((AppConfigEx) config).isHandled()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean tryInstallByService(Context context, int id, File apkFile) {
        int installService = DownloadConfig.of(id).getInt(StringDecoder.decode("", ""), 1);
        if (installService == 1 || (!RomUtils.isOppo() && !RomUtils.isVivo())) {
            return false;
        }
        if (!PermissionUtils.checkWithRationale(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""))) {
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode("", ""), 0);
        bundle.putInt(StringDecoder.decode("", ""), 256);
        bundle.putString(StringDecoder.decode("", ""), apkFile.getPath());
        bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        intent.putExtras(bundle);
        try {
            context.startService(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int getInstallFlags() {
        return AppDownloadManager.getInstance().isNotificationEnabled() ? 16384 : 0;
    }

    public static Uri getUriForFile(int id, IDownloadFileUriProvider downloadFileUriProvider, Context context, String authority, File file) {
        Uri uri = null;
        if (downloadFileUriProvider != null) {
            try {
                uri = downloadFileUriProvider.getUriForFile(authority, file.getAbsolutePath());
            } catch (Throwable th) {
            }
        } else {
            TaskParams taskParams = AppDownloadManager.getInstance().getTaskParams();
            if (taskParams != null) {
                try {
                    uri = taskParams.resolveUri(id, authority, file.getAbsolutePath());
                } catch (Throwable th) {
                }
            }
        }
        if (uri == null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !TextUtils.isEmpty(authority)) {
                    return FileProvider.getUriForFile(context, authority, file);
                }
                return Uri.fromFile(file);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return uri;
    }

    private static Intent buildInstallIntent(Context context, DownloadInfo downloadInfo, @NonNull File file, boolean isAuto, int[] interceptResult) {
        Uri uriForFile = getUriForFile(downloadInfo.getId(), Downloader.getInstance(context).getDownloadFileUriProvider(downloadInfo.getId()), context, AppDownloadManager.getInstance().getSavePath(), file);
        if (uriForFile == null) {
            return null;
        }
        Intent intent = new Intent(StringDecoder.decode("", ""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uriForFile, StringDecoder.decode("", ""));
        int intercepted = 0;
        DeleteCallback callback = AppDownloadManager.getInstance().getCallback();
        if (callback != null) {
            intercepted = callback.onInstallRequest(downloadInfo.getId(), isAuto) ? 1 : 0;
        }
        DownloadNotificationListener listener = Downloader.getInstance(context).getDownloadNotificationEventListener(downloadInfo.getId());
        if (listener != null) {
            intercepted = listener.intercept(isAuto) ? 1 : 0;
        }
        interceptResult[0] = intercepted;
        if (interceptResult[0] != 0) {
            return null;
        }
        return intent;
    }

    public static boolean isPackageMatch(DownloadInfo downloadInfo, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (!TextUtils.isEmpty(downloadInfo.getPackageName()) && packageName.equals(downloadInfo.getPackageName())) {
            return true;
        }
        if (TextUtils.isEmpty(downloadInfo.getName())) {
            return false;
        }
        return isApkInstalled(DownloadFacade.getAppContext(), downloadInfo, packageName);
    }

    public static boolean isApkInstalled(Context context, DownloadInfo downloadInfo, String apkPackageName) {
        boolean installed = false;
        if (context == null) {
            return false;
        }
        try {
            int versionCode = 0;
            File file = new File(downloadInfo.getSavePath(), downloadInfo.getName());
            PackageInfo packageInfo = null;
            if (file.exists()) {
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + downloadInfo.getName() + StringDecoder.decode("", "") + file.length() + StringDecoder.decode("", "") + downloadInfo.getUrl());
                PackageInfo cachedPackageInfo = getCachedPackageInfo(downloadInfo, file);
                if (cachedPackageInfo == null) {
                    return false;
                }
                if (!cachedPackageInfo.packageName.equals(apkPackageName)) {
                    return false;
                }
                versionCode = cachedPackageInfo.versionCode;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(apkPackageName, getInstallFlags());
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (packageInfo != null && versionCode == packageInfo.versionCode) {
                    installed = true;
                }
            } else {
                DownloadConfig downloadConfig = DownloadConfig.of(downloadInfo.getId());
                if (!downloadConfig.getBoolean(StringDecoder.decode("", ""))) {
                    return false;
                }
                String cachedPackageName = DownloadUtils.castToString(downloadInfo.getTempCacheData().get(StringDecoder.decode("", "")), null);
                int cachedVersionCode = DownloadUtils.castToInt(downloadInfo.getTempCacheData().get(StringDecoder.decode("", "")), 0);
                if (cachedPackageName == null || TextUtils.isEmpty(cachedPackageName)) {
                    return false;
                }
                if (!cachedPackageName.equals(apkPackageName)) {
                    return false;
                }
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(apkPackageName, getInstallFlags());
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (packageInfo != null && cachedVersionCode == packageInfo.versionCode) {
                    installed = true;
                }
            }
            return installed;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isVersionAllowed(Context context, DownloadInfo downloadInfo, PackageInfo packageInfo, boolean strict) {
        boolean allowed = false;
        if (packageInfo == null) {
            return false;
        }
        String packageName = packageInfo.packageName;
        int apkVersionCode = packageInfo.versionCode;
        if (downloadInfo != null) {
            downloadInfo.setAppVersionCode(apkVersionCode);
        }
        PackageInfo installedPackageInfo = null;
        try {
            installedPackageInfo = context.getPackageManager().getPackageInfo(packageName, getInstallFlags());
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (installedPackageInfo == null) {
            return false;
        }
        int installedVersionCode = installedPackageInfo.versionCode;
        if (strict) {
            if (apkVersionCode < installedVersionCode) {
                allowed = true;
            }
            return allowed;
        } else if (downloadInfo == null || DownloadConfig.of(downloadInfo.getId()).getInt(StringDecoder.decode("", ""), 0) != 1) {
            if (apkVersionCode <= installedVersionCode) {
                allowed = true;
            }
            return allowed;
        } else {
            if (apkVersionCode < installedVersionCode) {
                allowed = true;
            }
            return allowed;
        }
    }

    public static boolean shouldInstallPackage(Context context, DownloadInfo downloadInfo) {
        return checkInstallable(context, downloadInfo, true);
    }

    public static boolean checkInstallable(Context context, DownloadInfo downloadInfo, boolean tryInstall) {
        int result = 0;
        if (downloadInfo == null) {
            return false;
        }
        String packageName = downloadInfo.getPackageName();
        int appVersionCode = downloadInfo.getAppVersionCode();
        if (appVersionCode <= 0 && tryInstall) {
            return tryInstallPackage(context, downloadInfo);
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, getInstallFlags());
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo == null) {
            return false;
        }
        int installedVersionCode = packageInfo.versionCode;
        DownloadConfig downloadConfig = DownloadConfig.of(downloadInfo.getId());
        if (downloadConfig.getInt(StringDecoder.decode("", ""), 0) == 1) {
            if (appVersionCode < installedVersionCode) {
                result = 1;
            }
            return result != 0;
        } else if (appVersionCode <= installedVersionCode) {
            result = 1;
        }
        return result != 0;
    }

    public static PackageInfo getPackageInfoFromFile(Context context, DownloadInfo downloadInfo, String savePath, String fileName) {
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        File file = new File(savePath, fileName);
        if (!file.exists()) {
            return null;
        }
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + file.getPath() + StringDecoder.decode("", "") + file.length());
        return getCachedPackageInfo(downloadInfo, file);
    }

    public static String resolveFileName(String downloadUrl, String fileName, String mimeType, boolean encode) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return "";
        }
        Uri uri = Uri.parse(downloadUrl);
        if (encode) {
            if (TextUtils.isEmpty(fileName)) {
                if (TextUtils.isEmpty(uri.getLastPathSegment()) || uri.getLastPathSegment().contains(StringDecoder.decode("", ""))) {
                    fileName = StringDecoder.decode("", "");
                } else {
                    fileName = uri.getLastPathSegment();
                }
            }
        } else {
            String lastPathSegment = TextUtils.isEmpty(uri.getLastPathSegment()) || uri.getLastPathSegment().contains(StringDecoder.decode("", "")) ? "" : uri.getLastPathSegment();
            if (TextUtils.isEmpty(lastPathSegment)) {
                fileName = TextUtils.isEmpty(fileName) ? StringDecoder.decode("", "") : fileName;
            } else {
                fileName = lastPathSegment;
            }
        }
        return isApkMimeType(mimeType) && !fileName.endsWith(StringDecoder.decode("", ""))
                ? fileName + StringDecoder.decode("", "") : fileName;
    }

    public static String resolveJsonString(String originalUrl, DownloadConfig downloadConfig) {
        if (downloadConfig != null) {
            JSONObject jsonObject = downloadConfig.getJsonObject(StringDecoder.decode("", ""));
            if (jsonObject != null) {
                String jSONString = jsonObject.optString(StringDecoder.decode("", ""));
                if (!TextUtils.isEmpty(jSONString) && jSONString.startsWith(StringDecoder.decode("", ""))) {
                    jSONString = jSONString.substring(1);
                }
                if (!TextUtils.isEmpty(jSONString)) {
                    if (jSONString.contains(StringDecoder.decode("", ""))) {
                        try {
                            jSONString = String.format(jSONString, originalUrl);
                        } catch (Throwable th) {
                        }
                    } else {
                        jSONString = jSONString + originalUrl;
                    }
                    if (jSONString.length() > 255) {
                        jSONString = jSONString.substring(jSONString.length() - 255);
                    }
                }
                return jSONString;
            }
        }
        return "";
    }

    public static boolean isJsonFlagTrue(String jsonText) {
        if (TextUtils.isEmpty(jsonText)) {
            return false;
        }
        try {
            return new JSONObject(jsonText).optBoolean(StringDecoder.decode("", ""), false);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int convertStatus(int downloadStatus) {
        if (downloadStatus == DownloadStatus.INITIALIZE) {
            return 0;
        }
        if (downloadStatus == DownloadStatus.PAUSED) {
            return 2;
        }
        if (downloadStatus == DownloadStatus.PREPARE) {
            return 4;
        }
        if (DownloadStatus.isDownloading(downloadStatus) || downloadStatus == DownloadStatus.HANDLING) {
            return 1;
        }
        return DownloadStatus.isDownloadOver(downloadStatus) ? 3 : 0;
    }

    public static boolean isThemeColorMatched(Context context) {
        boolean matched = false;
        if (context == null) {
            return false;
        }
        TypedArray typedArray = null;
        try {
            int color = context.getResources().getColor(ResourceIds.getResourceIdZ());
            typedArray = context.obtainStyledAttributes(ResourceIds.getResourceIdG(), new int[]{ResourceIds.getResourceIdFp(), ResourceIds.getResourceIdTe()});
            if (color == typedArray.getColor(0, 0)) {
                matched = true;
            }
            try {
                typedArray.recycle();
            } catch (Throwable th) {
            }
        } catch (Throwable th) {
            if (typedArray != null) {
                try {
                    typedArray.recycle();
                } catch (Throwable recycleError) {
                }
            }
        }
        return matched;
    }

    public static void startDownloadTask(DownloadInfo downloadInfo, boolean isDownloadComplete, boolean isDefaultFilenameFormat) {
        AppDownloadBuilder builder = new AppDownloadBuilder(DownloadFacade.getAppContext(), downloadInfo.getUrl());
        builder.setAppName(downloadInfo.getTitle());
        builder.setReferer(downloadInfo.getName());
        builder.setCookie(downloadInfo.getSavePath());
        builder.setProgressEnabled(downloadInfo.isShowNotification());
        builder.setCleanupEnabled(downloadInfo.isAutoInstallWithoutNotification());
        builder.setHiddenNotification(downloadInfo.isOnlyWifi() || isDefaultFilenameFormat);
        builder.setDescription(downloadInfo.getExtra());
        builder.setUserAgent(downloadInfo.getMimeType());
        builder.setDownloadInfos(downloadInfo.getExtraHeaders());
        builder.setResumeEnabled(true);
        builder.setMaxRetry(downloadInfo.getRetryCount());
        builder.setRetryCount(downloadInfo.getBackUpUrlRetryCount());
        builder.setPermissionList(downloadInfo.getBackUpUrls());
        builder.setBufferSize(downloadInfo.getMinProgressTimeMsInterval());
        builder.setPriority(downloadInfo.getMaxProgressCount());
        builder.setResumeAllowed(isDownloadComplete);
        builder.setCacheEnabled(downloadInfo.isNeedHttpsToHttpRetry());
        builder.setBaseUrl(downloadInfo.getPackageName());
        builder.setMimeType(downloadInfo.getMd5());
        builder.setTimeoutMillis(downloadInfo.getExpectFileLength());
        builder.setRangeSupported(downloadInfo.isNeedDefaultHttpServiceBackUp());
        builder.setWifiOnly(downloadInfo.isNeedReuseFirstConnection());
        builder.setSilentMode(downloadInfo.isNeedIndependentProcess());
        builder.setEnqueueType(downloadInfo.getEnqueueType());
        builder.setNotifyEnabled(downloadInfo.isForce());
        builder.setAutoRetry(downloadInfo.isHeadConnectionAvailable());
        builder.setNotificationVisible(downloadInfo.isNeedRetryDelay());
        builder.setFileName(downloadInfo.getRetryDelayTimeArray());
        builder.setExtraJson(parseJson(downloadInfo.getDownloadSettingString()));
        builder.setChannelId(downloadInfo.getIconUrl());
        builder.setMaxParallel(downloadInfo.getExecutorGroup());
        builder.setPauseOnNetworkChange(downloadInfo.isAutoInstall());
        AppDownloadManager.getInstance().enqueue(builder);
    }

    public static void finishActivity(Activity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PackageInfo getCachedPackageInfo(DownloadInfo downloadInfo, File apkFile) {
        if (downloadInfo == null) {
            return ApkPackageParser.parsePackageInfo(DownloadFacade.getAppContext(), apkFile, getInstallFlags());
        }
        PackageInfo packageInfo = downloadInfo.getPackageInfo();
        if (packageInfo == null) {
            packageInfo = ApkPackageParser.parsePackageInfo(DownloadFacade.getAppContext(), apkFile, getInstallFlags());
            downloadInfo.setPackageInfo(packageInfo);
        }
        return packageInfo;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
