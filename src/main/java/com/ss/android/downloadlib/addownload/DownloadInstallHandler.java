/*
 * Schedules a delayed install check for a finished download on the main looper, then either
 * reports why installing is skipped or starts the install. scheduleDownloadEvent wraps the
 * download in a DownloadRecord. On some ROMs it may queue a type-2 message or report an error
 * right away. If the feature is enabled, it posts message 200 and spaces consecutive posts using
 * lastScheduleTime. handleMessage unwraps message 200 into handleEvent, which runs its checks in a
 * fixed order and stops at the first one that applies.
 */
package com.ss.android.downloadlib.addownload;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.cache.DownloadRecord;
import com.ss.android.downloadlib.addownload.store.InstallDialogManager;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.downloadlib.util.SafeHandler;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.appdownloader.security.RomUtils;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.PermissionUtils;

import decoder.StringDecoder;

import org.json.JSONObject;

public class DownloadInstallHandler implements SafeHandler.MessageCallback {

    /**
     * Bound to the main looper, so handleMessage and handleEvent run on the main thread.
     */
    private SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);
    private static DownloadInstallHandler instance = null; // 单例工厂
    /**
     * May be set into the future so that later calls keep their messages spaced apart.
     */
    private long lastScheduleTime;
    private static final String emptyTag = "";

    public static DownloadInstallHandler getInstance() {
        if (instance == null) {
            synchronized (DownloadInstallHandler.class) {
                if (instance == null) {
                    instance = new DownloadInstallHandler();
                }
            }
        }
        return instance;
    }

    private DownloadInstallHandler() {

    }


    public void scheduleDownloadEvent(@NonNull DownloadInfo downloadInfo, long extraId, long adId, String url, String installEvent, String packageLabel, String packageDownloadId) {
        // Built once and reused as the message payload on every path below.
        DownloadRecord record = new DownloadRecord(downloadInfo.getId(), extraId, adId, url, installEvent, packageLabel, packageDownloadId);

        DownloadConfig downloadConfig = DownloadConfig.getInstance(downloadInfo.getId());
        // The config default is 1, so this path runs only when the value is explicitly 0, the ROM
        // is Oppo or Vivo, and the permission check passes.
        if (downloadConfig.getInt(StringDecoder.decode("", ""), 1) == 0
                && (RomUtils.isOppo() || RomUtils.isVivo())
                && PermissionUtils.checkWithRationale(DownloadSdk.getContext(), StringDecoder.decode("", ""), StringDecoder.decode("", ""))) {
            // The flag comes from the download's temp cache and falls back to false.
            boolean isEnqueue = DownloadUtils.castToBoolean(downloadInfo.getTempCacheData().get(StringDecoder.decode("", ""))
                    , false);
            if (isEnqueue) {
                // 延迟后按类型 2 再处理
                Message message = handler.obtainMessage(200, record);
                message.arg1 = 2;
                int delay = downloadConfig.getInt(StringDecoder.decode("", ""), 60 * 1000);
                handler.sendMessageDelayed(message, delay);
                return;
            } else {
                // This branch has no return, so after the immediate error report the normal
                // scheduling still runs.
                DownloadAdInfo record1 = AdDownloadCache.getInstance().getRecord(record.extraId);
                JSONObject jsonObject = new JSONObject();
                // The status stays -1 if a put throws; it becomes 5 only after both fields are
                // written.
                int status = -1;
                try {
                    jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    status = 5;
                } catch (Exception e) {

                }

                // The JSON text becomes the exception message and is passed to the default status
                // listener with a null download.
                BaseException baseException = new BaseException(status, jsonObject.toString());

                DownloadSdk.getDefaultStatusListener().onError(null, baseException, status);

                AdEventReporter.getInstance().sendEventWithLabel(StringDecoder.decode("", ""), StringDecoder.decode("", ""), jsonObject, record1);
            }
        }
        // When the feature is off, nothing is scheduled and no install check happens.
        if (!DownloadSettings.isFeatureEnabled()) {
            return;
        }

        // 两次调度间隔过短时顺延
        long delay = System.currentTimeMillis() - lastScheduleTime;
        // Example: with a short wait of 3000 and a last schedule 1000 ms ago, pendingVal is 2000.
        // The timeout becomes the default plus 2000, and lastScheduleTime becomes now + 2000. If
        // lastScheduleTime is still in the future, delay is negative and the added wait exceeds
        // the short wait.
        long timeout = DownloadSettings.getDefaultWaitMs();
        if (delay < DownloadSettings.getShortWaitMs()) {
            long pendingVal = DownloadSettings.getShortWaitMs() - delay;
            timeout += pendingVal;
            lastScheduleTime = System.currentTimeMillis() + pendingVal;
        } else {
            lastScheduleTime = System.currentTimeMillis();
        }
        // obtainMessage(what, obj) leaves arg1 at 0, so this message skips the type-2 report.
        handler.sendMessageDelayed(handler.obtainMessage(200, record), timeout);
    }

    /**
     * Does nothing without a download callback, when that callback says to skip, or for a null
     * record.
     */
    private void handleEvent(DownloadRecord record, int type) {
        if (DownloadSdk.getDownloadCallback() == null) {
            return;
        }

        if (DownloadSdk.getDownloadCallback().isSkipped()) {
            return;
        }

        if (record == null) {
            return;
        }

        // Only the queued early path sets type 2. It reports status 4 if record.url is installed
        // as a package and 5 if not, with -1 if a put throws.
        if (2 == type) {
            DownloadAdInfo record1 = AdDownloadCache.getInstance().getRecord(record.extraId);
            JSONObject jsonObject = new JSONObject();
            int status = -1;
            try {
                jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                if (PackageUtils.isPackageInstalled(DownloadSdk.getContext(), record.url)) {
                    jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    status = 4;
                } else {
                    jsonObject.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    status = 5;
                }
            } catch (Exception e) {

            }

            BaseException baseException = new BaseException(status, jsonObject.toString());

            DownloadSdk.getDefaultStatusListener().onError(null, baseException, status);
            AdEventReporter.getInstance().sendEventWithLabel(StringDecoder.decode("", ""), StringDecoder.decode("", ""), jsonObject, record1);
        }

        // The checks run in order and each sends its own event and returns: already installed,
        // file missing at record.tag, or a package already pending in the install dialog.
        if (PackageUtils.isPackageInstalled(DownloadSdk.getContext(), record.url)) {
            AdEventReporter.getInstance().sendEventForId(StringDecoder.decode("", ""), record.extraId);
            return;
        }

        if (!PackageUtils.exists(record.tag)) {
            AdEventReporter.getInstance().sendEventForId(StringDecoder.decode("", ""), record.extraId);
            return;
        }

        if (InstallDialogManager.getInstance().isPendingPackage(record.url)) {
            AdEventReporter.getInstance().sendEventForId(StringDecoder.decode("", ""), record.extraId);
            return;
        }

        AdEventReporter.getInstance().sendEventForId(StringDecoder.decode("", ""), record.extraId);
        // Only when every check passes; adId is narrowed to int for the install call.
        DownloadAppUtils.installOrNotify(DownloadSdk.getContext(), (int) record.adId, true);
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                DownloadRecord record = (DownloadRecord) msg.obj;
                int type = msg.arg1;
                handleEvent(record, type);
                break;
        }
    }
}
