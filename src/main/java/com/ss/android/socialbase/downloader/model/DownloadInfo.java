/*
 * Carries one download's settings, progress counters, retry bookkeeping and timing between the
 * engine, the store and other processes. toJson writes almost every field under its own name and
 * fromJson reads them back. That JSON string is the whole Parcel payload and also fills the
 * table's last column, while the columns at indexes 0 to 17 hold some fields again; the Cursor
 * constructor reads those after the JSON, so the columns win. The transient fields, tempCacheData,
 * forbiddenBackupUrls, byteInvalidRetryStatus, networkQuality, downloadPrepareTime,
 * preconnectLevel and rwConcurrent never reach the JSON and start from defaults after each parcel
 * or load. The path helpers derive the target and temp files that reset and erase delete.
 */
package com.ss.android.socialbase.downloader.model;

import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.constants.DbConstants;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.network.NetworkQuality;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One download task's state: what to fetch and where, its options, its progress and its outcome. It is stored
 * (DownloadDatabase), crosses processes as a Parcelable, and is shown by the notifications.
 */
public class DownloadInfo implements Parcelable {

    /** Handling of a finished file that needs asynchronous work. */
    public enum AsyncHandleStatus { ASYNC_HANDLE_NONE, ASYNC_HANDLE_WAITING, ASYNC_HANDLE_DONE }

    /** Retry after a download whose bytes did not match. */
    public enum ByteInvalidRetryStatus { BYTE_INVALID_RETRY_STATUS_NONE, BYTE_INVALID_RETRY_STATUS_RETRYING }

    /** Delayed retry of a failed download. */
    public enum RetryDelayStatus { DELAY_RETRY_NONE, DELAY_RETRY_WAITING, DELAY_RETRY_DOWNLOADING, DELAY_RETRY_DOWNLOADED }

    /**
     * Parceling is a JSON string round trip: writeToParcel writes toJson, and this rebuilds the
     * object through the Parcel constructor.
     */
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    /**
     * The download id; DownloadEngine keys its task map and its store lookups by it.
     */
    private int id;
    private String url;
    private String savePath;
    private String tempPath;
    private String name;
    private String title;
    private String mimeType;
    private String extra;
    private String md5;
    private String packageName;
    private String filePackageName;
    private String iconUrl;
    private String taskKey;
    private String monitorScene;
    /**
     * Kept for resuming: reset clears it, and the engine copies it over from a stored breakpoint.
     */
    private String eTag;
    private String lastModified;
    private String retryDelayTimeArray;
    private String downloadSettingString;
    private String headConnectionException;
    private String taskId;
    /**
     * The raw status. getStatus may report FAILED instead while a retry delay waits, whereas
     * statusInPause, isCanResumeFromBreakPointStatus and toString read this raw value.
     */
    private int status;
    private int statusAtDbInit;
    /**
     * Bytes counted so far. isFileDataValid expects the temp file to be at least this long, and
     * reset sets it back to 0.
     */
    private long curBytes;
    private long totalBytes;
    private long expectFileLength;
    /**
     * Defaults to 1, which isChunkBreakpointAvailable treats as available without further checks.
     */
    private int chunkCount = 1;
    /**
     * curRetryTime counts retries of the current run: reset and DownloadEngine.restart set it back
     * to 0, while retryCount is left alone.
     */
    private int retryCount;
    private int curRetryTime;
    private int backUpUrlRetryCount;
    /**
     * reset sets this back to 0 along with the progress.
     */
    private int curBackUpUrlIndex;
    private int retryScheduleCount;
    private int appVersionCode;
    private int antiHijackErrorCode;
    private int executorGroup;
    private int linkMode;
    private int maxProgressCount = 100;
    /**
     * Milliseconds between progress notifications, 1000 by default; canNotifyProgress measures
     * against it.
     */
    private int minProgressTimeMsInterval = 1000;
    private int notificationVisibility = 1;
    private int httpStatusCode;
    private int ttMd5CheckStatus;
    /**
     * These three counters go into toJson directly and are also copied into dbJsonData by
     * updateSpData; DownloadEngine.resume raises pausedResumeCount on each call that reaches a
     * start.
     */
    private int failedResumeCount;
    private int pausedResumeCount;
    private int uninstallResumeCount;
    /**
     * Milliseconds summed by updateDownloadTime across start marks; since it is serialized, it
     * keeps growing over sessions.
     */
    private long downloadTime;
    private long lastDownloadTime;
    private long lastFailedResumeTime;
    private long lastUninstallResumeTime;
    /**
     * Milliseconds summed by updateRealDownloadTime; getDownloadSpeed divides by it.
     */
    private long realDownloadTime;
    private long allConnectTime;
    private long firstSpeedTime;
    private long cacheExpiredTime;
    /**
     * Set through DownloadEngine.setThrottleNetSpeed and serialized with the rest.
     */
    private long throttleNetSpeed;
    private long ttnetProtectTimeout;
    private long maxBytes;
    private boolean onlyWifi;
    /**
     * When set, DownloadEngine ignores the stored record and resets progress before starting.
     */
    private boolean force;
    private boolean showNotification;
    private boolean autoResumed;
    private boolean showNotificationForAutoResumed;
    private boolean needHttpsToHttpRetry;
    private boolean httpsToHttpRetryUsed;
    private boolean needRetryDelay;
    private boolean needDefaultHttpServiceBackUp;
    private boolean needReuseFirstConnection;
    private boolean needReuseChunkRunnable;
    private boolean needIndependentProcess;
    private boolean headConnectionAvailable;
    private boolean needChunkDowngradeRetry;
    private boolean needSDKMonitor;
    private boolean distinctDirectory;
    private boolean autoInstall;
    private boolean autoInstallWithoutNotification;
    private boolean savePathRedirected;
    private boolean downloadFromReserveWifi;
    /**
     * Set only by startPauseReserveOnWifi and cleared by stopPauseReserveOnWifi; the engine's
     * paused-task restart picks only tasks that have it set.
     */
    private boolean pauseReserveOnWifi;
    private boolean backUpUrlUsed;
    private boolean addListenerToSameTask;
    private boolean deleteCacheIfCheckFailed;
    private boolean expiredRedownload;
    private List<NameValuePair> extraHeaders;
    private List<String> backUpUrls;
    private List<String> forbiddenBackupUrls;
    private int[] extraMonitorStatus;
    /**
     * enqueueType, retryDelayStatus and asyncHandleStatus are serialized by ordinal, so reordering
     * their constants changes how stored rows and parcels read back.
     */
    private EnqueueType enqueueType = EnqueueType.ENQUEUE_NONE;
    private AsyncHandleStatus asyncHandleStatus = AsyncHandleStatus.ASYNC_HANDLE_NONE;
    /**
     * byteInvalidRetryStatus and networkQuality are not part of the JSON, so they hold their
     * defaults after every parcel or database load.
     */
    private ByteInvalidRetryStatus byteInvalidRetryStatus = ByteInvalidRetryStatus.BYTE_INVALID_RETRY_STATUS_NONE;
    /**
     * Together with the raw status RETRY_DELAY, DELAY_RETRY_WAITING makes getStatus report FAILED.
     */
    private RetryDelayStatus retryDelayStatus = RetryDelayStatus.DELAY_RETRY_NONE;
    private NetworkQuality networkQuality = NetworkQuality.UNKNOWN;
    /**
     * Free-form key/values nested into the JSON. Each access below locks on this object, and
     * fromJson replaces it with the parsed object.
     */
    private JSONObject dbJsonData = new JSONObject();
    /**
     * Concurrent and never serialized, so it lives only in this object.
     */
    private final Map<String, Object> tempCacheData = new ConcurrentHashMap<>();
    private boolean firstDownload;
    private long downloadPrepareTime;
    private int preconnectLevel;
    private boolean rwConcurrent;
    /**
     * These five are not written by toJson, so a parceled or reloaded info starts with them null
     * or zero.
     */
    private transient PackageInfo packageInfo;
    private transient BaseException failedException;
    private transient long realStartDownloadTime;
    private transient long lastNotifyProgressTime;
    private transient long startDownloadTime;

    /**
     * Fields start from their initializers, for example chunkCount 1 and minProgressTimeMsInterval
     * 1000.
     */
    public DownloadInfo() {
    }

    /** A task's info for a URL. */
    public static class Builder {
        /**
         * build hands out this object itself, not a copy, so two calls return the same instance.
         */
        private final DownloadInfo info = new DownloadInfo();

        public Builder(String url) {
            info.setUrl(url);
        }

        public DownloadInfo build() {
            return info;
        }
    }

    /**
     * Fields go in under their own names. An exception thrown while filling stops the rest, and
     * the object built so far is returned.
     */
    private JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("id", id);
            o.put("url", url);
            o.put("savePath", savePath);
            o.put("tempPath", tempPath);
            o.put("name", name);
            o.put("title", title);
            o.put("mimeType", mimeType);
            o.put("extra", extra);
            o.put("md5", md5);
            o.put("packageName", packageName);
            o.put("filePackageName", filePackageName);
            o.put("iconUrl", iconUrl);
            o.put("taskKey", taskKey);
            o.put("monitorScene", monitorScene);
            o.put("eTag", eTag);
            o.put("lastModified", lastModified);
            o.put("retryDelayTimeArray", retryDelayTimeArray);
            o.put("downloadSettingString", downloadSettingString);
            o.put("headConnectionException", headConnectionException);
            o.put("taskId", taskId);
            o.put("status", status);
            o.put("statusAtDbInit", statusAtDbInit);
            o.put("curBytes", curBytes);
            o.put("totalBytes", totalBytes);
            o.put("expectFileLength", expectFileLength);
            o.put("chunkCount", chunkCount);
            o.put("retryCount", retryCount);
            o.put("curRetryTime", curRetryTime);
            o.put("backUpUrlRetryCount", backUpUrlRetryCount);
            o.put("curBackUpUrlIndex", curBackUpUrlIndex);
            o.put("retryScheduleCount", retryScheduleCount);
            o.put("appVersionCode", appVersionCode);
            o.put("antiHijackErrorCode", antiHijackErrorCode);
            o.put("executorGroup", executorGroup);
            o.put("linkMode", linkMode);
            o.put("maxProgressCount", maxProgressCount);
            o.put("minProgressTimeMsInterval", minProgressTimeMsInterval);
            o.put("notificationVisibility", notificationVisibility);
            o.put("httpStatusCode", httpStatusCode);
            o.put("ttMd5CheckStatus", ttMd5CheckStatus);
            o.put("failedResumeCount", failedResumeCount);
            o.put("pausedResumeCount", pausedResumeCount);
            o.put("uninstallResumeCount", uninstallResumeCount);
            o.put("downloadTime", downloadTime);
            o.put("lastDownloadTime", lastDownloadTime);
            o.put("lastFailedResumeTime", lastFailedResumeTime);
            o.put("lastUninstallResumeTime", lastUninstallResumeTime);
            o.put("realDownloadTime", realDownloadTime);
            o.put("allConnectTime", allConnectTime);
            o.put("firstSpeedTime", firstSpeedTime);
            o.put("cacheExpiredTime", cacheExpiredTime);
            o.put("throttleNetSpeed", throttleNetSpeed);
            o.put("ttnetProtectTimeout", ttnetProtectTimeout);
            o.put("maxBytes", maxBytes);
            o.put("onlyWifi", onlyWifi);
            o.put("force", force);
            o.put("showNotification", showNotification);
            o.put("autoResumed", autoResumed);
            o.put("showNotificationForAutoResumed", showNotificationForAutoResumed);
            o.put("needHttpsToHttpRetry", needHttpsToHttpRetry);
            o.put("httpsToHttpRetryUsed", httpsToHttpRetryUsed);
            o.put("needRetryDelay", needRetryDelay);
            o.put("needDefaultHttpServiceBackUp", needDefaultHttpServiceBackUp);
            o.put("needReuseFirstConnection", needReuseFirstConnection);
            o.put("needReuseChunkRunnable", needReuseChunkRunnable);
            o.put("needIndependentProcess", needIndependentProcess);
            o.put("headConnectionAvailable", headConnectionAvailable);
            o.put("needChunkDowngradeRetry", needChunkDowngradeRetry);
            o.put("needSDKMonitor", needSDKMonitor);
            o.put("distinctDirectory", distinctDirectory);
            o.put("autoInstall", autoInstall);
            o.put("autoInstallWithoutNotification", autoInstallWithoutNotification);
            o.put("savePathRedirected", savePathRedirected);
            o.put("downloadFromReserveWifi", downloadFromReserveWifi);
            o.put("pauseReserveOnWifi", pauseReserveOnWifi);
            o.put("backUpUrlUsed", backUpUrlUsed);
            o.put("addListenerToSameTask", addListenerToSameTask);
            o.put("deleteCacheIfCheckFailed", deleteCacheIfCheckFailed);
            o.put("expiredRedownload", expiredRedownload);
            o.put("firstDownload", firstDownload);
            // Headers become an array of [name, value] arrays; the key is left out when the list
            // is null.
            if (extraHeaders != null) {
                JSONArray headers = new JSONArray();
                for (NameValuePair pair : extraHeaders) {
                    headers.put(new JSONArray().put(pair.getName()).put(pair.getValue()));
                }
                o.put("extraHeaders", headers);
            }
            // org.json drops the key when the value is null, so a null list writes nothing and
            // fromJson leaves backUpUrls as it was.
            o.put("backUpUrls", backUpUrls == null ? null : new JSONArray(backUpUrls));
            // Enums are stored by ordinal.
            o.put("enqueueType", enqueueType.ordinal());
            o.put("retryDelayStatus", retryDelayStatus.ordinal());
            o.put("asyncHandleStatus", asyncHandleStatus.ordinal());
            // org.json stores the dbJsonData object itself here, not a copy.
            o.put("dbJsonData", dbJsonData);
            if (extraMonitorStatus != null) {
                JSONArray a = new JSONArray();
                for (int v : extraMonitorStatus) {
                    a.put(v);
                }
                o.put("extraMonitorStatus", a);
            }
        } catch (Exception ignored) {
        }
        return o;
    }

    /**
     * Each number and flag falls back to the field's current value when its key is absent, so a
     * fresh object keeps initializer defaults such as chunkCount 1. A string field becomes null
     * when its key is missing or holds JSON null.
     */
    private void fromJson(JSONObject o) {
        id = o.optInt("id", id);
        // Example: {"url":null}, or no url key at all, sets url to null even if it held a value
        // before.
        url = o.isNull("url") ? null : o.optString("url");
        savePath = o.isNull("savePath") ? null : o.optString("savePath");
        tempPath = o.isNull("tempPath") ? null : o.optString("tempPath");
        name = o.isNull("name") ? null : o.optString("name");
        title = o.isNull("title") ? null : o.optString("title");
        mimeType = o.isNull("mimeType") ? null : o.optString("mimeType");
        extra = o.isNull("extra") ? null : o.optString("extra");
        md5 = o.isNull("md5") ? null : o.optString("md5");
        packageName = o.isNull("packageName") ? null : o.optString("packageName");
        filePackageName = o.isNull("filePackageName") ? null : o.optString("filePackageName");
        iconUrl = o.isNull("iconUrl") ? null : o.optString("iconUrl");
        taskKey = o.isNull("taskKey") ? null : o.optString("taskKey");
        monitorScene = o.isNull("monitorScene") ? null : o.optString("monitorScene");
        eTag = o.isNull("eTag") ? null : o.optString("eTag");
        lastModified = o.isNull("lastModified") ? null : o.optString("lastModified");
        retryDelayTimeArray = o.isNull("retryDelayTimeArray") ? null : o.optString("retryDelayTimeArray");
        downloadSettingString = o.isNull("downloadSettingString") ? null : o.optString("downloadSettingString");
        headConnectionException = o.isNull("headConnectionException") ? null : o.optString("headConnectionException");
        taskId = o.isNull("taskId") ? null : o.optString("taskId");
        status = o.optInt("status", status);
        statusAtDbInit = o.optInt("statusAtDbInit", statusAtDbInit);
        curBytes = o.optLong("curBytes", curBytes);
        totalBytes = o.optLong("totalBytes", totalBytes);
        expectFileLength = o.optLong("expectFileLength", expectFileLength);
        chunkCount = o.optInt("chunkCount", chunkCount);
        retryCount = o.optInt("retryCount", retryCount);
        curRetryTime = o.optInt("curRetryTime", curRetryTime);
        backUpUrlRetryCount = o.optInt("backUpUrlRetryCount", backUpUrlRetryCount);
        curBackUpUrlIndex = o.optInt("curBackUpUrlIndex", curBackUpUrlIndex);
        retryScheduleCount = o.optInt("retryScheduleCount", retryScheduleCount);
        appVersionCode = o.optInt("appVersionCode", appVersionCode);
        antiHijackErrorCode = o.optInt("antiHijackErrorCode", antiHijackErrorCode);
        executorGroup = o.optInt("executorGroup", executorGroup);
        linkMode = o.optInt("linkMode", linkMode);
        maxProgressCount = o.optInt("maxProgressCount", maxProgressCount);
        minProgressTimeMsInterval = o.optInt("minProgressTimeMsInterval", minProgressTimeMsInterval);
        notificationVisibility = o.optInt("notificationVisibility", notificationVisibility);
        httpStatusCode = o.optInt("httpStatusCode", httpStatusCode);
        ttMd5CheckStatus = o.optInt("ttMd5CheckStatus", ttMd5CheckStatus);
        failedResumeCount = o.optInt("failedResumeCount", failedResumeCount);
        pausedResumeCount = o.optInt("pausedResumeCount", pausedResumeCount);
        uninstallResumeCount = o.optInt("uninstallResumeCount", uninstallResumeCount);
        downloadTime = o.optLong("downloadTime", downloadTime);
        lastDownloadTime = o.optLong("lastDownloadTime", lastDownloadTime);
        lastFailedResumeTime = o.optLong("lastFailedResumeTime", lastFailedResumeTime);
        lastUninstallResumeTime = o.optLong("lastUninstallResumeTime", lastUninstallResumeTime);
        realDownloadTime = o.optLong("realDownloadTime", realDownloadTime);
        allConnectTime = o.optLong("allConnectTime", allConnectTime);
        firstSpeedTime = o.optLong("firstSpeedTime", firstSpeedTime);
        cacheExpiredTime = o.optLong("cacheExpiredTime", cacheExpiredTime);
        throttleNetSpeed = o.optLong("throttleNetSpeed", throttleNetSpeed);
        ttnetProtectTimeout = o.optLong("ttnetProtectTimeout", ttnetProtectTimeout);
        maxBytes = o.optLong("maxBytes", maxBytes);
        onlyWifi = o.optBoolean("onlyWifi", onlyWifi);
        force = o.optBoolean("force", force);
        showNotification = o.optBoolean("showNotification", showNotification);
        autoResumed = o.optBoolean("autoResumed", autoResumed);
        showNotificationForAutoResumed = o.optBoolean("showNotificationForAutoResumed", showNotificationForAutoResumed);
        needHttpsToHttpRetry = o.optBoolean("needHttpsToHttpRetry", needHttpsToHttpRetry);
        httpsToHttpRetryUsed = o.optBoolean("httpsToHttpRetryUsed", httpsToHttpRetryUsed);
        needRetryDelay = o.optBoolean("needRetryDelay", needRetryDelay);
        needDefaultHttpServiceBackUp = o.optBoolean("needDefaultHttpServiceBackUp", needDefaultHttpServiceBackUp);
        needReuseFirstConnection = o.optBoolean("needReuseFirstConnection", needReuseFirstConnection);
        needReuseChunkRunnable = o.optBoolean("needReuseChunkRunnable", needReuseChunkRunnable);
        needIndependentProcess = o.optBoolean("needIndependentProcess", needIndependentProcess);
        headConnectionAvailable = o.optBoolean("headConnectionAvailable", headConnectionAvailable);
        needChunkDowngradeRetry = o.optBoolean("needChunkDowngradeRetry", needChunkDowngradeRetry);
        needSDKMonitor = o.optBoolean("needSDKMonitor", needSDKMonitor);
        distinctDirectory = o.optBoolean("distinctDirectory", distinctDirectory);
        autoInstall = o.optBoolean("autoInstall", autoInstall);
        autoInstallWithoutNotification = o.optBoolean("autoInstallWithoutNotification", autoInstallWithoutNotification);
        savePathRedirected = o.optBoolean("savePathRedirected", savePathRedirected);
        downloadFromReserveWifi = o.optBoolean("downloadFromReserveWifi", downloadFromReserveWifi);
        pauseReserveOnWifi = o.optBoolean("pauseReserveOnWifi", pauseReserveOnWifi);
        backUpUrlUsed = o.optBoolean("backUpUrlUsed", backUpUrlUsed);
        addListenerToSameTask = o.optBoolean("addListenerToSameTask", addListenerToSameTask);
        deleteCacheIfCheckFailed = o.optBoolean("deleteCacheIfCheckFailed", deleteCacheIfCheckFailed);
        expiredRedownload = o.optBoolean("expiredRedownload", expiredRedownload);
        firstDownload = o.optBoolean("firstDownload", firstDownload);
        // Each entry is read as a two-element array of name and value, the shape toJson writes.
        JSONArray headers = o.optJSONArray("extraHeaders");
        if (headers != null) {
            extraHeaders = new ArrayList<>();
            for (int i = 0; i < headers.length(); i++) {
                JSONArray pair = headers.optJSONArray(i);
                extraHeaders.add(new NameValuePair(pair.optString(0), pair.optString(1)));
            }
        }
        // An absent key leaves the list as it is, so a fresh object keeps null.
        JSONArray urls = o.optJSONArray("backUpUrls");
        if (urls != null) {
            backUpUrls = new ArrayList<>();
            for (int i = 0; i < urls.length(); i++) {
                backUpUrls.add(urls.optString(i));
            }
        }
        // A missing key gives ordinal 0, the first constant of each enum.
        enqueueType = EnqueueType.values()[o.optInt("enqueueType", 0)];
        retryDelayStatus = RetryDelayStatus.values()[o.optInt("retryDelayStatus", 0)];
        asyncHandleStatus = AsyncHandleStatus.values()[o.optInt("asyncHandleStatus", 0)];
        // A missing or non-object value gives a fresh empty object, so dbJsonData never becomes
        // null here.
        JSONObject data = o.optJSONObject("dbJsonData");
        dbJsonData = data == null ? new JSONObject() : data;
        // An absent key keeps the current array; otherwise a new array is filled element by
        // element.
        JSONArray monitor = o.optJSONArray("extraMonitorStatus");
        if (monitor != null) {
            extraMonitorStatus = new int[monitor.length()];
            for (int i = 0; i < monitor.length(); i++) {
                extraMonitorStatus[i] = monitor.optInt(i);
            }
        }
    }

    /**
     * Reads the single JSON string written by writeToParcel. If reading or parsing fails, the
     * object keeps its initializer defaults or whatever was filled in before the failure.
     */
    protected DownloadInfo(Parcel in) {
        try {
            fromJson(new JSONObject(in.readString()));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string carries the whole object.
        dest.writeString(toJson().toString());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, hence 0.
        return 0;
    }

    /** Reads a row of the download table (DbConstants.DOWNLOAD_COLUMNS, the last holding the other fields). */
    public DownloadInfo(Cursor cursor) {
        // The JSON column is read first. When it is empty, only the columns below and the
        // initializer defaults fill the object.
        try {
            String data = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[DbConstants.DOWNLOAD_COLUMNS.length - 1]));
            if (!TextUtils.isEmpty(data)) {
                fromJson(new JSONObject(data));
            }
        } catch (Exception ignored) {
        }
        // These columns are read after the JSON, so they overwrite its values. Example: JSON
        // curBytes 100 and column curBytes 250 give 250.
        id = cursor.getInt(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[0]));
        url = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[1]));
        savePath = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[2]));
        tempPath = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[3]));
        name = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[4]));
        title = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[5]));
        mimeType = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[6]));
        extra = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[7]));
        md5 = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[8]));
        packageName = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[9]));
        taskKey = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[10]));
        eTag = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[11]));
        status = cursor.getInt(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[12]));
        curBytes = cursor.getLong(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[13]));
        totalBytes = cursor.getLong(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[14]));
        chunkCount = cursor.getInt(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[15]));
        downloadTime = cursor.getLong(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[16]));
        downloadSettingString = cursor.getString(cursor.getColumnIndex(DbConstants.DOWNLOAD_COLUMNS[17]));
    }

    /** Values of DbConstants.DOWNLOAD_COLUMNS. */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(DbConstants.DOWNLOAD_COLUMNS[0], id);
        values.put(DbConstants.DOWNLOAD_COLUMNS[1], url);
        values.put(DbConstants.DOWNLOAD_COLUMNS[2], savePath);
        values.put(DbConstants.DOWNLOAD_COLUMNS[3], tempPath);
        values.put(DbConstants.DOWNLOAD_COLUMNS[4], name);
        values.put(DbConstants.DOWNLOAD_COLUMNS[5], title);
        values.put(DbConstants.DOWNLOAD_COLUMNS[6], mimeType);
        values.put(DbConstants.DOWNLOAD_COLUMNS[7], extra);
        values.put(DbConstants.DOWNLOAD_COLUMNS[8], md5);
        values.put(DbConstants.DOWNLOAD_COLUMNS[9], packageName);
        values.put(DbConstants.DOWNLOAD_COLUMNS[10], taskKey);
        values.put(DbConstants.DOWNLOAD_COLUMNS[11], eTag);
        values.put(DbConstants.DOWNLOAD_COLUMNS[12], status);
        values.put(DbConstants.DOWNLOAD_COLUMNS[13], curBytes);
        values.put(DbConstants.DOWNLOAD_COLUMNS[14], totalBytes);
        values.put(DbConstants.DOWNLOAD_COLUMNS[15], chunkCount);
        values.put(DbConstants.DOWNLOAD_COLUMNS[16], downloadTime);
        values.put(DbConstants.DOWNLOAD_COLUMNS[17], downloadSettingString);
        // The full JSON goes into the last column, so the indexed fields above are stored twice,
        // and fields without a column, such as filePackageName or iconUrl, live only in this JSON.
        values.put(DbConstants.DOWNLOAD_COLUMNS[DbConstants.DOWNLOAD_COLUMNS.length - 1], toJson().toString());
        return values;
    }

    /** Binds the insert statement's values (DbConstants.DOWNLOAD_COLUMNS, in their order). */
    public void bindValue(SQLiteStatement statement) {
        ContentValues values = toContentValues();
        // Statement parameters are 1-based, hence i + 1. Example: DOWNLOAD_COLUMNS[12] holds
        // status, an Integer, so it is bound by bindLong(13, status); a null url binds NULL at 2;
        // strings and the JSON text bind as strings.
        for (int i = 0; i < DbConstants.DOWNLOAD_COLUMNS.length; i++) {
            Object v = values.get(DbConstants.DOWNLOAD_COLUMNS[i]);
            if (v == null) {
                statement.bindNull(i + 1);
            } else if (v instanceof Number) {
                statement.bindLong(i + 1, ((Number) v).longValue());
            } else {
                statement.bindString(i + 1, v.toString());
            }
        }
    }

    /**
     * One parameter per column, matching what bindValue fills.
     */
    public int getBindValueCount() {
        return DbConstants.DOWNLOAD_COLUMNS.length;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilePackageName() {
        return filePackageName;
    }

    public void setFilePackageName(String filePackageName) {
        this.filePackageName = filePackageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getMonitorScene() {
        return monitorScene;
    }

    public void setMonitorScene(String monitorScene) {
        this.monitorScene = monitorScene;
    }

    public String geteTag() {
        return eTag;
    }

    public void seteTag(String eTag) {
        this.eTag = eTag;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getRetryDelayTimeArray() {
        return retryDelayTimeArray;
    }

    public void setRetryDelayTimeArray(String retryDelayTimeArray) {
        this.retryDelayTimeArray = retryDelayTimeArray;
    }

    public String getDownloadSettingString() {
        return downloadSettingString;
    }

    public void setDownloadSettingString(String downloadSettingString) {
        this.downloadSettingString = downloadSettingString;
    }

    public String getHeadConnectionException() {
        return headConnectionException;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setStatusAtDbInit(int statusAtDbInit) {
        this.statusAtDbInit = statusAtDbInit;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getExpectFileLength() {
        return expectFileLength;
    }

    public void setExpectFileLength(long expectFileLength) {
        this.expectFileLength = expectFileLength;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getCurRetryTime() {
        return curRetryTime;
    }

    public void setCurRetryTime(int curRetryTime) {
        this.curRetryTime = curRetryTime;
    }

    public int getBackUpUrlRetryCount() {
        return backUpUrlRetryCount;
    }

    public void setBackUpUrlRetryCount(int backUpUrlRetryCount) {
        this.backUpUrlRetryCount = backUpUrlRetryCount;
    }

    public int getCurBackUpUrlIndex() {
        return curBackUpUrlIndex;
    }

    public void setCurBackUpUrlIndex(int curBackUpUrlIndex) {
        this.curBackUpUrlIndex = curBackUpUrlIndex;
    }

    public int getRetryScheduleCount() {
        return retryScheduleCount;
    }

    public void setRetryScheduleCount(int retryScheduleCount) {
        this.retryScheduleCount = retryScheduleCount;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAntiHijackErrorCode(int antiHijackErrorCode) {
        this.antiHijackErrorCode = antiHijackErrorCode;
    }

    public int getExecutorGroup() {
        return executorGroup;
    }

    public void setExecutorGroup(int executorGroup) {
        this.executorGroup = executorGroup;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public int getMaxProgressCount() {
        return maxProgressCount;
    }

    public void setMaxProgressCount(int maxProgressCount) {
        this.maxProgressCount = maxProgressCount;
    }

    public int getMinProgressTimeMsInterval() {
        return minProgressTimeMsInterval;
    }

    public void setMinProgressTimeMsInterval(int minProgressTimeMsInterval) {
        this.minProgressTimeMsInterval = minProgressTimeMsInterval;
    }

    public int getNotificationVisibility() {
        return notificationVisibility;
    }

    public void setNotificationVisibility(int notificationVisibility) {
        this.notificationVisibility = notificationVisibility;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public int getTTMd5CheckStatus() {
        return ttMd5CheckStatus;
    }

    public void setTTMd5CheckStatus(int ttMd5CheckStatus) {
        this.ttMd5CheckStatus = ttMd5CheckStatus;
    }

    public int getFailedResumeCount() {
        return failedResumeCount;
    }

    public void setFailedResumeCount(int failedResumeCount) {
        this.failedResumeCount = failedResumeCount;
    }

    public int getPausedResumeCount() {
        return pausedResumeCount;
    }

    public void setPausedResumeCount(int pausedResumeCount) {
        this.pausedResumeCount = pausedResumeCount;
    }

    public int getUninstallResumeCount() {
        return uninstallResumeCount;
    }

    public void setUninstallResumeCount(int uninstallResumeCount) {
        this.uninstallResumeCount = uninstallResumeCount;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public long getLastDownloadTime() {
        return lastDownloadTime;
    }

    public long getLastFailedResumeTime() {
        return lastFailedResumeTime;
    }

    public void setLastFailedResumeTime(long lastFailedResumeTime) {
        this.lastFailedResumeTime = lastFailedResumeTime;
    }

    public long getLastUninstallResumeTime() {
        return lastUninstallResumeTime;
    }

    public void setLastUninstallResumeTime(long lastUninstallResumeTime) {
        this.lastUninstallResumeTime = lastUninstallResumeTime;
    }

    public long getRealDownloadTime() {
        return realDownloadTime;
    }

    public long getAllConnectTime() {
        return allConnectTime;
    }

    public long getFirstSpeedTime() {
        return firstSpeedTime;
    }

    public void setFirstSpeedTime(long firstSpeedTime) {
        this.firstSpeedTime = firstSpeedTime;
    }

    public long getCacheExpiredTime() {
        return cacheExpiredTime;
    }

    public long getThrottleNetSpeed() {
        return throttleNetSpeed;
    }

    public void setThrottleNetSpeed(long throttleNetSpeed) {
        this.throttleNetSpeed = throttleNetSpeed;
    }

    public long getTtnetProtectTimeout() {
        return ttnetProtectTimeout;
    }

    public long getMaxBytes() {
        return maxBytes;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public void setAutoResumed(boolean autoResumed) {
        this.autoResumed = autoResumed;
    }

    public void setShowNotificationForAutoResumed(boolean showNotificationForAutoResumed) {
        this.showNotificationForAutoResumed = showNotificationForAutoResumed;
    }

    public boolean isNeedHttpsToHttpRetry() {
        return needHttpsToHttpRetry;
    }

    public void setNeedHttpsToHttpRetry(boolean needHttpsToHttpRetry) {
        this.needHttpsToHttpRetry = needHttpsToHttpRetry;
    }

    public boolean isHttpsToHttpRetryUsed() {
        return httpsToHttpRetryUsed;
    }

    public boolean isNeedRetryDelay() {
        return needRetryDelay;
    }

    public void setNeedRetryDelay(boolean needRetryDelay) {
        this.needRetryDelay = needRetryDelay;
    }

    public boolean isNeedDefaultHttpServiceBackUp() {
        return needDefaultHttpServiceBackUp;
    }

    public void setNeedDefaultHttpServiceBackUp(boolean needDefaultHttpServiceBackUp) {
        this.needDefaultHttpServiceBackUp = needDefaultHttpServiceBackUp;
    }

    public boolean isNeedReuseFirstConnection() {
        return needReuseFirstConnection;
    }

    public void setNeedReuseFirstConnection(boolean needReuseFirstConnection) {
        this.needReuseFirstConnection = needReuseFirstConnection;
    }

    public void setNeedReuseChunkRunnable(boolean needReuseChunkRunnable) {
        this.needReuseChunkRunnable = needReuseChunkRunnable;
    }

    public boolean isNeedIndependentProcess() {
        return needIndependentProcess;
    }

    public void setNeedIndependentProcess(boolean needIndependentProcess) {
        this.needIndependentProcess = needIndependentProcess;
    }

    public boolean isHeadConnectionAvailable() {
        return headConnectionAvailable;
    }

    public void setHeadConnectionAvailable(boolean headConnectionAvailable) {
        this.headConnectionAvailable = headConnectionAvailable;
    }

    public boolean isNeedChunkDowngradeRetry() {
        return needChunkDowngradeRetry;
    }

    public void setNeedChunkDowngradeRetry(boolean needChunkDowngradeRetry) {
        this.needChunkDowngradeRetry = needChunkDowngradeRetry;
    }

    public boolean isNeedSDKMonitor() {
        return needSDKMonitor;
    }

    public void setNeedSDKMonitor(boolean needSDKMonitor) {
        this.needSDKMonitor = needSDKMonitor;
    }

    public void setDistinctDirectory(boolean distinctDirectory) {
        this.distinctDirectory = distinctDirectory;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public void setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
    }

    public boolean isAutoInstallWithoutNotification() {
        return autoInstallWithoutNotification;
    }

    public boolean isSavePathRedirected() {
        return savePathRedirected;
    }

    public void setSavePathRedirected(boolean savePathRedirected) {
        this.savePathRedirected = savePathRedirected;
    }

    public boolean isDownloadFromReserveWifi() {
        return downloadFromReserveWifi;
    }

    public void setDownloadFromReserveWifi(boolean downloadFromReserveWifi) {
        this.downloadFromReserveWifi = downloadFromReserveWifi;
    }

    public boolean isPauseReserveOnWifi() {
        return pauseReserveOnWifi;
    }

    /**
     * Only this sets the flag; toJson keeps it across loads.
     */
    public void startPauseReserveOnWifi() {
        pauseReserveOnWifi = true;
    }

    public boolean isBackUpUrlUsed() {
        return backUpUrlUsed;
    }

    public void setBackUpUrlUsed(boolean backUpUrlUsed) {
        this.backUpUrlUsed = backUpUrlUsed;
    }

    public boolean isAddListenerToSameTask() {
        return addListenerToSameTask;
    }

    public boolean isDeleteCacheIfCheckFailed() {
        return deleteCacheIfCheckFailed;
    }

    public boolean isExpiredRedownload() {
        return expiredRedownload;
    }

    public List<NameValuePair> getExtraHeaders() {
        return extraHeaders;
    }

    public void setExtraHeaders(List<NameValuePair> extraHeaders) {
        this.extraHeaders = extraHeaders;
    }

    public List<String> getBackUpUrls() {
        return backUpUrls;
    }

    public void setBackUpUrls(List<String> backUpUrls) {
        this.backUpUrls = backUpUrls;
    }

    public List<String> getForbiddenBackupUrls() {
        return forbiddenBackupUrls;
    }

    public int[] getExtraMonitorStatus() {
        return extraMonitorStatus;
    }

    public void setExtraMonitorStatus(int[] extraMonitorStatus) {
        this.extraMonitorStatus = extraMonitorStatus;
    }

    public EnqueueType getEnqueueType() {
        return enqueueType;
    }

    public void setEnqueueType(EnqueueType enqueueType) {
        // A null type is stored as ENQUEUE_NONE, so the ordinal call in toJson always has a value.
        this.enqueueType = enqueueType == null ? EnqueueType.ENQUEUE_NONE : enqueueType;
    }

    public AsyncHandleStatus getAsyncHandleStatus() {
        return asyncHandleStatus;
    }

    public ByteInvalidRetryStatus getByteInvalidRetryStatus() {
        return byteInvalidRetryStatus;
    }

    public RetryDelayStatus getRetryDelayStatus() {
        return retryDelayStatus;
    }

    public NetworkQuality getNetworkQuality() {
        return networkQuality;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public BaseException getFailedException() {
        return failedException;
    }

    public void setFailedException(BaseException failedException) {
        this.failedException = failedException;
    }

    public Map<String, Object> getTempCacheData() {
        return tempCacheData;
    }

    /**
     * 0 counts as unset. Example: a stored 0 with fallback 7 gives 7; a stored 3 gives 3.
     */
    public int getAntiHijackErrorCode(int fallback) {
        return antiHijackErrorCode == 0 ? fallback : antiHijackErrorCode;
    }

    /** Status as shown: a task waiting in the retry delay counts as failed. */
    public int getStatus() {
        // Example: raw RETRY_DELAY with DELAY_RETRY_WAITING reads as FAILED; RETRY_DELAY with any
        // other delay status is returned as is.
        if (status == DownloadStatus.RETRY_DELAY && retryDelayStatus == RetryDelayStatus.DELAY_RETRY_WAITING) {
            return DownloadStatus.FAILED;
        }
        return status;
    }

    /**
     * The raw status, without the retry-delay mapping.
     */
    public int getRealStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Compares the raw status, so a waiting retry delay never counts as paused here.
     */
    public boolean statusInPause() {
        return status == DownloadStatus.PAUSED;
    }

    public boolean isDownloadOverStatus() {
        // Uses the mapped status, so a waiting retry delay counts as FAILED here.
        return DownloadStatus.isDownloadOver(getStatus());
    }

    public boolean isDownloaded() {
        return getStatus() == DownloadStatus.SUCCEEDED;
    }

    /** A task that was under way when it was last stored. */
    public boolean isCanResumeFromBreakPointStatus() {
        return DownloadStatus.isDownloading(status) || status == DownloadStatus.HANDLING;
    }

    public String getTempName() {
        // Example: the name "a.apk" gives "a.apk.tp"; an empty or null name gives null.
        return TextUtils.isEmpty(name) ? null : name + ".tp";
    }

    public String getTempPath() {
        // Falls back to savePath, so without a tempPath the temp file sits next to the target.
        return TextUtils.isEmpty(tempPath) ? savePath : tempPath;
    }

    public String getTargetFilePath() {
        // Null unless both savePath and name are set.
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(name)) {
            return null;
        }
        return new File(savePath, name).getAbsolutePath();
    }

    public String getTempFilePath() {
        // Example: an empty tempPath, savePath "/dl" and name "a.apk" give "/dl/a.apk.tp".
        if (TextUtils.isEmpty(getTempPath()) || TextUtils.isEmpty(getTempName())) {
            return null;
        }
        return new File(getTempPath(), getTempName()).getAbsolutePath();
    }

    /** The temp file holds the bytes counted so far. */
    public boolean isFileDataValid() {
        // With nothing counted there is nothing to check, so the result is true.
        if (curBytes <= 0) {
            return true;
        }
        String temp = getTempFilePath();
        // File.length is 0 for a missing file. Example: curBytes 1000 with an 800-byte temp file
        // gives false, 1000 or more bytes give true, and no temp path at all gives false.
        return temp != null && new File(temp).length() >= curBytes;
    }

    public boolean isBreakpointAvailable() {
        // Needs counted bytes, a temp file that covers them and a URL to fetch the rest from; a
        // fresh info with curBytes 0 never qualifies.
        return curBytes > 0 && isFileDataValid() && !TextUtils.isEmpty(url);
    }

    public boolean isChunkBreakpointAvailable() {
        // A single-chunk task always qualifies; a task with more chunks needs a full breakpoint.
        return chunkCount <= 1 || isBreakpointAvailable();
    }

    /** Starts over: progress and temp file are dropped. */
    public void reset() {
        // Status, retryCount, chunkCount and the target file are left alone; erase takes care of
        // the target and the status.
        curBytes = 0;
        totalBytes = 0;
        eTag = null;
        curRetryTime = 0;
        curBackUpUrlIndex = 0;
        // The temp path comes from savePath, tempPath and name, none of which reset changes, so
        // clearing the counters first does not affect which file is deleted.
        String temp = getTempFilePath();
        if (temp != null) {
            new File(temp).delete();
        }
    }

    /** Drops the progress and the downloaded file. */
    public void erase() {
        // reset runs first, so both the temp file and the target file are deleted before the
        // status returns to INITIALIZE.
        reset();
        String target = getTargetFilePath();
        if (target != null) {
            new File(target).delete();
        }
        status = DownloadStatus.INITIALIZE;
    }

    public double getDownloadSpeed() {
        // Bytes per second. Example: curBytes 2,000,000 over a realDownloadTime of 4,000 ms gives
        // 500,000; with no measured time the result is -1.
        long time = realDownloadTime;
        return time <= 0 ? -1 : curBytes * 1000.0 / time;
    }

    public int getDownloadProcess() {
        // A percentage from 0 to 100. Example: 750 of 1000 bytes gives 75; curBytes above
        // totalBytes is capped at 100; an unknown total of 0 gives 0.
        if (totalBytes <= 0) {
            return 0;
        }
        return (int) Math.min(100, curBytes * 100 / totalBytes);
    }

    public void updateDownloadTime() {
        // Adds the time since the last startDownloadTime mark, then clears the mark, so a second
        // call without a new mark only moves lastDownloadTime. Example: a mark at 1,000 and a
        // current time of 4,000 add 3,000 ms.
        lastDownloadTime = System.currentTimeMillis();
        if (startDownloadTime > 0) {
            downloadTime += lastDownloadTime - startDownloadTime;
        }
        startDownloadTime = 0;
    }

    public void startDownloadTime() {
        // Sets the mark that updateDownloadTime measures from; the mark is transient and is lost
        // on parceling.
        startDownloadTime = System.currentTimeMillis();
    }

    public void updateRealStartDownloadTime() {
        // Sets the mark that updateRealDownloadTime measures from; without it that method does
        // nothing.
        realStartDownloadTime = System.currentTimeMillis();
    }

    public void updateRealDownloadTime(boolean finished) {
        // Example: a mark at 10,000 and a current time of 12,500 add 2,500 ms. With finished false
        // the mark moves to now, so the next call counts only the new stretch; with finished true
        // the mark is cleared, and later calls add nothing until a new mark is set.
        if (realStartDownloadTime > 0) {
            realDownloadTime += System.currentTimeMillis() - realStartDownloadTime;
            realStartDownloadTime = finished ? 0 : System.currentTimeMillis();
        }
    }

    public void increaseAllConnectTime(long duration) {
        // Sums connection durations across attempts and is serialized with the rest.
        allConnectTime += duration;
    }

    public void increaseCurBytes(long bytes) {
        curBytes += bytes;
    }

    public boolean canNotifyProgress() {
        // The mark starts at 0, so the first call returns true. Example: with an interval of 1000
        // and a mark at 5,000, a current time of 5,600 gives false and 6,000 gives true. Only
        // setLastNotifyProgressTime moves the mark, and the engine's store throttle depends on it.
        return System.currentTimeMillis() - lastNotifyProgressTime >= minProgressTimeMsInterval;
    }

    public void setLastNotifyProgressTime() {
        lastNotifyProgressTime = System.currentTimeMillis();
    }

    /** Whether the ad layer is still to report this task's first start. */
    public boolean getIsFirstDownload() {
        return firstDownload;
    }

    public void setFirstDownload(boolean firstDownload) {
        this.firstDownload = firstDownload;
    }

    public long getDownloadPrepareTime() {
        return downloadPrepareTime;
    }

    public int getPreconnectLevel() {
        return preconnectLevel;
    }

    public boolean isRwConcurrent() {
        return rwConcurrent;
    }

    public void stopPauseReserveOnWifi() {
        // Called before a resume by the engine's paused-task restart and by RetryCountAdjuster.
        pauseReserveOnWifi = false;
    }

    /** Stores the resume counters with the rest of the task. */
    public void updateSpData() {
        // The counters are copied as they are now into dbJsonData, which toJson nests; later
        // changes need another call to reach the JSON.
        safePutToDBJsonData("failed_resume_count", failedResumeCount);
        safePutToDBJsonData("paused_resume_count", pausedResumeCount);
        safePutToDBJsonData("uninstall_resume_count", uninstallResumeCount);
    }

    public void safePutToDBJsonData(String key, Object value) {
        // Reads and writes lock on dbJsonData because JSONObject does not synchronize itself. A
        // value that JSONObject rejects, such as one with a null key, is dropped without an error.
        synchronized (dbJsonData) {
            try {
                dbJsonData.put(key, value);
            } catch (Exception ignored) {
            }
        }
    }

    public String getDBJsonString(String key) {
        synchronized (dbJsonData) {
            // A missing key gives null.
            return dbJsonData.optString(key, null);
        }
    }

    public int getSpIntVal(String key) {
        synchronized (dbJsonData) {
            // A missing or non-numeric value gives 0.
            return dbJsonData.optInt(key);
        }
    }

    /** The md5 check of the downloaded file (DownloadUtils.verifyFileMd5). */
    public int checkMd5Status() {
        return DownloadUtils.verifyFileMd5(new File(getTargetFilePath()), md5);
    }

    @Override
    public String toString() {
        // Shows the raw status, not the retry-delay mapped one, and the bytes as cur/total.
        return "DownloadInfo{id=" + id + ", url='" + url + "', name='" + name + "', status=" + status + ", "
                + curBytes + "/" + totalBytes + "}";
    }
}
