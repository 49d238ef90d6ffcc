package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ManufacturerKeys;
import com.ss.android.socialbase.downloader.downloader.DownloadLaunchHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.FileLengthMismatchException;
import com.ss.android.socialbase.downloader.logger.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.foreground.ForegroundMonitor;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import StringKeys.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 下载补偿管理器：单例，启动广播监听（NetworkCallback），前后台广播
 * Handle反馈执行调度
 */
public class DownloadRetryManager implements Handler.Callback, ForegroundMonitor.ForegroundListener {

    private static final int MSG_BG = 3;
    private static final int MSG_FOREG = 4;
    private static final int MSG_NETWORK_CHANGE = 5;
    /**
     * 前后台变化，补偿检查
     */
    private static final int MSG_ALL = 0;
    /**
     * 立即重试，无视间隔
     */
    private static final int MSG_FORCE_RETRY = 2;
    private static volatile DownloadRetryManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * 有重调度任务的taskId在此
     */
    private final SparseArray<RetryState> retryStates = new SparseArray<>();
    private final Context context;
    private final boolean retryEnabled;
    private ConnectivityManager connectivityManager;
    private int pendingCount = 0;
    private long lastScheduleTime;
    private static RetryListener retryListener;

    private DownloadRetryManager() {
        context = DownloadFacade.getAppContext();
        registerNetworkListener();
        retryEnabled = DownloadUtils.isMainProcessExact();
        ForegroundMonitor.getInstance().addListener(this);
    }

    public static DownloadRetryManager getInstance() {
        if (instance == null) {
            synchronized (DownloadRetryManager.class) {
                if (instance == null) {
                    instance = new DownloadRetryManager();
                }
            }
        }
        return instance;
    }

    private void registerNetworkListener() {
        if (DownloadConfig.getGlobal().optInt(StringDecoder.decode("", ""), 0) != 1) {
            return;
        }

        DownloadFacade.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context != null) {
                        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                                .getSystemService(StringDecoder.decode("", ""));
                        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
                            @Override
                            public void onAvailable(Network network) {
                                DownloadLogger.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                dispatchRetry(1, true);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 0 无网络，1 移动网络，2 WiFi
     */
    private int queryNetworkType() {
        try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.decode("", ""));
            }
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_ALL) {
            retryPendingTasks(msg.arg1, msg.arg2 == 1);
        } else {
            DownloadLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + msg.what);
            retryTask(msg.what);
        }
        return true;
    }

    private void retryPendingTasks(final int networkChange, final boolean forceRetry) {
        DownloadFacade.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pendingCount <= 0) {
                        return;
                    }
                    int networkType = queryNetworkType();
                    if (networkType == 0) {
                        return;
                    }

                    DownloadLogger.d(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + pendingCount);
                    List<RetryState> runnableStates;
                    long currentTime = System.currentTimeMillis();
                    runnableStates = new ArrayList<>();
                    synchronized (retryStates) {
                        for (int i = 0; i < retryStates.size(); i++) {
                            RetryState state = retryStates.valueAt(i);
                            if (state == null) {
                                continue;
                            }
                            if (state.canRetry(currentTime, networkChange, networkType, forceRetry)) {
                                if (forceRetry) {
                                    state.resetDelay();
                                }
                                runnableStates.add(state);
                            }
                        }
                    }
                    if (runnableStates.size() > 0) {
                        for (RetryState state : runnableStates) {
                            scheduleTaskRetry(state.taskId, networkType, false);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    private RetryState loadRetryState(int id) {
        DownloadConfig jsonSet = DownloadConfig.obtain(id);
        int networkType = jsonSet.optInt(StringDecoder.decode("", ""), 0);
        JSONObject extJsonObj = jsonSet.optJSONObject(StringDecoder.decode("", ""));
        int maxRetryCount;
        int minIntervalSeconds;
        int maxDelaySeconds;
        boolean callbackEnabled;
        int[] networkTypes = null;
        if (extJsonObj != null) {
            maxRetryCount = extJsonObj.optInt(StringDecoder.decode("", ""), 60);
            minIntervalSeconds = extJsonObj.optInt(StringDecoder.decode("", ""), 60);
            maxDelaySeconds = extJsonObj.optInt(StringDecoder.decode("", ""), 60);
            callbackEnabled = retryListener != null && extJsonObj.optInt(StringDecoder.decode("", ""), 0) == 1;
            networkTypes = parseNetworkTypes(extJsonObj.optString(StringDecoder.decode("", "")));
        } else {
            minIntervalSeconds = 60;
            maxRetryCount = 60;
            maxDelaySeconds = 60;
            callbackEnabled = false;
        }
        return new RetryState(id, networkType, maxRetryCount, minIntervalSeconds * 1000, maxDelaySeconds * 1000, callbackEnabled, networkTypes);
    }

    private void removeRetryState(int id) {
        synchronized (retryStates) {
            retryStates.remove(id);
        }
    }

    @Override
    public void onBackground() {
        dispatchRetry(MSG_BG, false);
    }

    @Override
    public void onForeground() {
        dispatchRetry(MSG_FOREG, false);
    }

    public void onNetworkChange() {
        dispatchRetry(MSG_NETWORK_CHANGE, false);
    }

    private void dispatchRetry(int arg1, boolean force) {
        if (pendingCount <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (!force && now - lastScheduleTime < 10000) {
                return;
            }
            lastScheduleTime = now;
        }
        DownloadLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + arg1 + StringDecoder.decode("", "") + force + StringDecoder.decode("", ""));
        if (force) {
            handler.removeMessages(MSG_ALL);
        }
        Message msg = Message.obtain();
        msg.what = MSG_ALL;
        msg.arg1 = arg1;
        msg.arg2 = force ? 1 : 0;
        handler.sendMessageDelayed(msg, 2000);
    }

    public void retryTask(final int taskId) {
        DownloadFacade.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    scheduleTaskRetry(taskId, queryNetworkType(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void scheduleTaskRetry(int taskId, int networkType, boolean force) {
        if (context == null) {
            return;
        }

        RetryState retryState;
        synchronized (retryStates) {
            retryState = retryStates.get(taskId);
            if (retryState == null) {
                return;
            }
            if (retryState.isActive()) {
                retryState.setActive(false);
                pendingCount--;
                if (pendingCount < 0) {
                    pendingCount = 0;
                }
            }
        }

        DownloadLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + taskId + StringDecoder.decode("", "") + retryState.getRetryCount() + StringDecoder.decode("", "") + pendingCount);
        Downloader downloader = Downloader.getInstance(context);
        DownloadInfo downloadInfo = downloader.getDownloadInfo(taskId);
        if (downloadInfo == null) {
            removeRetryState(taskId);
            return;
        }

        DownloadLogger.v(StringDecoder.decode("", ""), StringDecoder.decode("", "") + taskId);
        boolean needRetry;
        int currentStatus = downloadInfo.getRealStatus();
        if (currentStatus == DownloadStatus.SUCCEEDED || currentStatus == DownloadStatus.CANCELED) {
            removeRetryState(taskId);
            return;
        }
        if (currentStatus == DownloadStatus.INTERRUPTED || (currentStatus == DownloadStatus.PAUSED && downloadInfo.isPauseReserveOnWifi())) {
            if (currentStatus == DownloadStatus.PAUSED) {
                ReserveWifiStatusListener statusListener = Downloader.getInstance(DownloadFacade.getAppContext()).getReserveWifiStatusListener();
                if (statusListener != null) {
                    statusListener.updateStatus(downloadInfo, 4, 3);
                }
            }

            DownloadLaunchHandler downloadDbHandler = DownloadFacade.getDownloadHandler();
            if (downloadDbHandler != null) {
                downloadDbHandler.updateStatus(Collections.singletonList(downloadInfo), 3);
            }
            removeRetryState(taskId);
            return;
        }
        if (currentStatus != DownloadStatus.FAILED) {
            return;
        }

        needRetry = networkType != 0;
        if (!needRetry && !retryState.callbackEnabled) {
            return;
        }
        BaseException baseException = downloadInfo.getFailedException();
        if (needRetry && DownloadUtils.isRetryableError(baseException)) {
            needRetry = shouldRetryDownload(downloadInfo, baseException);
        }
        retryState.incrementRetryCount();
        if (needRetry) {
            DownloadLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + retryState.taskId);
            retryState.setLastActiveTime(System.currentTimeMillis());
            if (force) {
                retryState.increaseDelay();
            }
            downloadInfo.setRetryScheduleCount(retryState.getRetryCount());
            if (downloadInfo.getStatus() == DownloadStatus.FAILED) {
                downloader.restart(downloadInfo.getId());
            }
        } else {
            if (force) {
                retryState.increaseDelay();
            }
            handleDownloadFailure(downloadInfo, downloadInfo.isOnlyWifi() || downloadInfo.isPauseReserveOnWifi(), networkType);
        }
    }

    private boolean shouldRetryDownload(DownloadInfo downloadInfo, BaseException baseException) {
        long availableBytes = 0;
        try {
            availableBytes = DownloadUtils.getAvailableBytes(downloadInfo.getTempPath());
        } catch (BaseException e) {
            e.printStackTrace();
        }
        long targetSize = 0;
        if (baseException instanceof FileLengthMismatchException) {
            targetSize = ((FileLengthMismatchException) baseException).getActualLength();
        } else {
            targetSize = downloadInfo.getTotalBytes() - downloadInfo.getCurBytes();
        }
        if (availableBytes < targetSize) {
            DownloadConfig jsonSet = DownloadConfig.obtain(downloadInfo.getId());
            if (jsonSet.optInt(StringDecoder.decode("", ""), 0) == 1) {
                if (availableBytes <= 0) {
                    if (jsonSet.optInt(StringDecoder.decode("", ""), 0) == 1) {
                        return true;
                    }
                    return false;
                }
                int availableSpaceMb = jsonSet.optInt(StringDecoder.decode("", ""), 100);
                if (availableSpaceMb > 0) {
                    long availableSpace = availableBytes - availableSpaceMb * 1024L * 1024;
                    DownloadLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + DownloadUtils.bytesToMegabytes(availableBytes) + StringDecoder.decode("", "") + availableSpaceMb + StringDecoder.decode("", "") + DownloadUtils.bytesToMegabytes(availableSpace) + StringDecoder.decode("", ""));
                    if (availableSpace <= 0) {
                        DownloadLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        return false;
                    }
                }

            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * 处理指定 MIME 类型任务的下载失败，根据网络情况安排补偿
     */
    public void handleDownloadInfo(DownloadInfo downloadInfo) {
        if (downloadInfo == null || TextUtils.isEmpty(ManufacturerKeys.MIME_TYPE) || !ManufacturerKeys.MIME_TYPE.equals(downloadInfo.getMimeType())) {
            return;
        }
        boolean isWifiForced = downloadInfo.isOnlyWifi() || downloadInfo.isPauseReserveOnWifi();
        int networkType = queryNetworkType();
        handleDownloadFailure(downloadInfo, isWifiForced, networkType);
    }

    private void handleDownloadFailure(DownloadInfo downloadInfo, boolean isWifiForced, int networkType) {
        BaseException baseException = downloadInfo.getFailedException();
        if (baseException == null) {
            return;
        }

        final int errorCode = baseException.getErrorCode();
        RetryState retryState = getRetryState(downloadInfo.getId());
        if (retryState.getRetryCount() > retryState.maxRetryCount) {
            DownloadLogger.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + retryState.taskId + StringDecoder.decode("", "") + retryState.getRetryCount() + StringDecoder.decode("", "") + retryState.maxRetryCount);
            return;
        }

        boolean isRetry = false;

        if (DownloadUtils.isRetryableError(baseException) || DownloadUtils.isRetryableErrorCode(baseException) || (downloadInfo.statusInPause() && downloadInfo.isPauseReserveOnWifi())) {
            isRetry = true;
        } else if (containsNetworkType(retryState, errorCode)) {
            DownloadLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + retryState.taskId + StringDecoder.decode("", "") + errorCode);
            isRetry = true;
        }

        if (!isRetry) {
            return;
        }
        retryState.wifiOnly = isWifiForced;
        synchronized (retryStates) {
            if (!retryState.isActive()) {
                retryState.setActive(true);
                pendingCount++;
            }
        }

        int currentDelay = retryState.getCurrentDelay();
        DownloadLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + retryState.taskId + StringDecoder.decode("", "") + currentDelay + StringDecoder.decode("", "") + pendingCount);
        if (retryState.callbackEnabled) {
            if (networkType == 0) {
                retryState.resetDelay();
            }
            RetryListener listener = retryListener;
            if (listener != null) {
                listener.onRetry(downloadInfo, currentDelay, isWifiForced, networkType);
            }
            if (retryEnabled) {
                retryState.setLastActiveTime(System.currentTimeMillis());
                retryState.incrementRetryCount();
                retryState.increaseDelay();
            }
        } else {
            if (isWifiForced) {
                return;
            }
            handler.removeMessages(downloadInfo.getId());
            handler.sendEmptyMessageDelayed(downloadInfo.getId(), currentDelay);
        }
    }

    private boolean containsNetworkType(RetryState retryState, int errorCode) {
        boolean isRetry = false;
        if (retryState.networkTypes != null && retryState.networkTypes.length != 0) {
            for (int n : retryState.networkTypes) {
                if (n == errorCode) {
                    isRetry = true;
                    break;
                }
            }
        }
        return isRetry;
    }

    private RetryState getRetryState(int key) {
        RetryState value = retryStates.get(key);
        if (value == null) {
            synchronized (retryStates) {
                value = retryStates.get(key);
                if (value == null) {
                    value = loadRetryState(key);
                }
                retryStates.put(key, value);
            }

        }
        return value;
    }

    private int[] parseNetworkTypes(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            String[] values = str.split(StringDecoder.decode("", ""));
            if (values.length > 0) {
                int[] result = new int[values.length];
                for (int i = 0; i < values.length; i++) {
                    result[i] = Integer.parseInt(values[i]);
                }
                return result;
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    public static void setListener(RetryListener listener) {
        retryListener = listener;
    }

    public void forceRetry() {
        dispatchRetry(MSG_FORCE_RETRY, true);
    }

    public static class RetryState {
        public final int taskId;
        public final int minIntervalMillis;
        public final int maxDelayMillis;
        public final boolean callbackEnabled;
        public final int networkType;
        public final int maxRetryCount;
        public final int[] networkTypes;
        private boolean active;
        private boolean wifiOnly;
        private int retryCount;
        private int currentDelay;
        private long lastActiveTime;

        public RetryState(int taskId, int networkType, int maxRetryCount, int minIntervalMillis, int maxDelayMillis, boolean callbackEnabled, int[] networkTypes) {
            if (minIntervalMillis < 3000) {
                minIntervalMillis = 3000;
            }
            if (maxDelayMillis < 5000) {
                maxDelayMillis = 5000;
            }
            this.taskId = taskId;
            this.networkType = networkType;
            this.maxRetryCount = maxRetryCount;
            this.minIntervalMillis = minIntervalMillis;
            this.maxDelayMillis = maxDelayMillis;
            this.callbackEnabled = callbackEnabled;
            this.networkTypes = networkTypes;
            this.currentDelay = minIntervalMillis;
        }

        public boolean isActive() {
            return active;
        }

        public boolean setActive(boolean active) {
            this.active = active;
            return active;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public synchronized void incrementRetryCount() {
            retryCount++;
        }

        public boolean canRetry(long currentTime, int networkChange, int networkType, boolean force) {

            if (!active) {
                DownloadLogger.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                return false;
            }

            if (this.networkType < networkChange) {
                return false;
            }
            if (retryCount >= maxRetryCount) {
                return false;
            }
            if (wifiOnly && networkType != 2) {
                return false;
            }
            return force || (currentTime - lastActiveTime) >= minIntervalMillis;

        }

        public synchronized void increaseDelay() {
            currentDelay += maxDelayMillis;
        }

        public int getCurrentDelay() {
            return currentDelay;
        }

        public void resetDelay() {
            currentDelay = minIntervalMillis;
        }

        public synchronized void setLastActiveTime(long millis) {
            lastActiveTime = millis;
        }
    }

    public interface RetryListener {
        void onRetry(DownloadInfo downloadInfo, long triggerTime, boolean isWifiRetry, int triggerWay);
    }
}
