/*
 * Decides whether an ad download needs a compliance screen and, on a download click, either opens
 * that screen for a stored ComplianceRecord or fetches the data over the network first.
 * handleDownloadClick reads an ad id from the model's log extra JSON and looks up
 * ComplianceRecordStore by ad id and download id. When nothing is stored, it builds a query from
 * the ad id and package name and runs the request through AsyncTasks. The request's boolean result
 * picks between showDelegateActivity and continueDownload. The singleton also keeps a soft
 * reference to an Activity, set by setActivity and handed back once by takeActivity.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.RequestCallback;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadlib.MainHandlerProvider;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.AdDownloadTask;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.compliance.ComplianceRecord;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.AsyncTasks;
import com.ss.android.downloadlib.util.PackageUtils;

import StringKeys.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 应用合规统一处理类
 */
public class AppComplianceManager {


    /**
     * 单例模式
     */
    private static class InstanceHolder {
        /**
         * Created when the holder class is first loaded, which the JVM does on the first
         * getInstance call, so construction is lazy without locking.
         */
        private static AppComplianceManager instance = new AppComplianceManager();

        public static AppComplianceManager getInstance() {
            return instance;
        }
    }

    public static AppComplianceManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private AppComplianceManager() {
    }

    /**
     * A soft reference does not keep the Activity alive, and the garbage collector may clear it
     * under memory pressure, so the Activity read from it can be null.
     */
    private SoftReference<Activity> activityRef;

    /**
     * 检查是否需要展示合规对话框
     * @param model 下载模型
     * @return true 需要显示对话框 ， false 不需要显示对话框
     */
    public boolean shouldShowDialog(DownloadModel model) {
        // Non-ad models never get the dialog, and no settings are read for them.
        if (!model.isAd()) {
            return false;
        }
        //动态开关
        int switchConfig = DownloadSdk.getSettings().optInt(StringDecoder.decode("", ""));
        if (switchConfig == 0) {
            return false;
        }
        // Only the deep link's web URL is tested, so a missing deep link or an empty URL means no
        // dialog.
        String webUrl = model.getDeepLink() == null ? null : model.getDeepLink().getWebUrl();
        if (TextUtils.isEmpty(webUrl)) {
            return false;
        }
        String defaultRegex = StringDecoder.decode("", "");
        // The settings pattern overrides the built-in default. matches() needs the whole URL to
        // match, and the dialog is shown only when it does not.
        String regex = DownloadSdk.getSettings().optString(StringDecoder.decode("", ""), defaultRegex);
        Pattern pattern = Pattern.compile(regex);
        return !pattern.matcher(webUrl).matches();
    }

    /**
     * 取出保存在{@link AppComplianceManager} 中的activity，同时移除引用
     * @return Activity
     */
    public Activity takeActivity() {
        // The field is cleared after reading, so each stored Activity is handed out at most once.
        Activity activity = activityRef.get();
        activityRef = null;
        return activity;
    }

    /**
     * 处理下载点击：已有或查询到合规信息时展示合规页面
     */
    public boolean handleDownloadClick(@NonNull final DownloadTaskInfo taskInfo) {
        // adId stays 0 when the log extra is empty, unparsable or lacks the key, and later checks
        // treat any value of 0 or less as having no ad id.
        long adId = 0;
        if (!TextUtils.isEmpty(taskInfo.model.getLogExtra())) {
            try {
                JSONObject jsonObject = new JSONObject(taskInfo.model.getLogExtra());
                adId = PackageUtils.getJsonLong(jsonObject, StringDecoder.decode("", ""));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Status 3 marks a log extra that gave no positive ad id, and the flow still continues
            // with that value.
            if (adId <= 0) {
                ComplianceEvents.sendStatusEvent(3, taskInfo);
            }

        } else {
            //没有 log extra
            ComplianceEvents.sendStatusEvent(9, taskInfo);
            // With no log extra, adId is still 0 here, so the query below can only use the package
            // name.
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
        }


        long downloadId = taskInfo.id;
        // A record stored by an earlier query skips the network: the screen opens at once and true
        // is returned.
        ComplianceRecord record = ComplianceRecordStore.getInstance().findRecord(adId, downloadId);
        if (record != null) {
            ComplianceLogger.getInstance().log(record.getAdId(), downloadId, record.appName);
            showDelegateActivity(record.getAdId());
            ComplianceEvents.sendEvent(StringDecoder.decode("", ""), taskInfo);
            return true;
        }
        // Up to two query parts are built: the ad id only when positive and the package name only
        // when non-empty, with a separator only when both are present.
        StringBuilder sb = new StringBuilder();
        if (adId > 0) {
            sb.append(StringDecoder.decode("", "")).append(adId);
        }
        if (!TextUtils.isEmpty(taskInfo.model.getPackageName())) {
            if (sb.length() > 0) {
                sb.append(StringDecoder.decode("", ""));
            }
            sb.append(StringDecoder.decode("", "")).append(taskInfo.model.getPackageName());
        }
        // With neither part there is nothing to query, so status 6 is sent and false is returned
        // without any request.
        if (sb.length() <= 0) {
            //没有可用的查询参数
            ComplianceEvents.sendStatusEvent(6, taskInfo);
            return false;
        }
        final String url = StringDecoder.decode("", "") + sb.toString();
        final long adIdFinal = adId;
        final long downloadIdFinal = downloadId;
        //请求数据
        AsyncTasks.of(new AsyncTasks.Function<String, Boolean>() {
            @Override
            public Boolean apply(String u) {
                // The one-element array lets the callback write the flag, and the function returns
                // whatever it holds once request() returns, which stays false unless a callback
                // has set it by then.
                final boolean[] success = {false};
                HashMap<String, Object> headers = new HashMap<>();
                DownloadSdk.getSdkConfig().request(
                        StringDecoder.decode("", ""), u, headers,
                        new RequestCallback() {
                            @Override
                            public void onResponse(String s) {
                                // True only when a non-empty data object was parsed and saved.
                                success[0] = AppComplianceManager.this.parseAndStore(adIdFinal, downloadIdFinal, s);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                ComplianceEvents.sendStatusEventById(2, downloadIdFinal);
                                success[0] = false;
                            }
                        });
                return success[0];
            }
        },
                url).then(new AsyncTasks.Function<Boolean, Object>() {
                    @Override
                    public Object apply(Boolean b) {
                        // On success the screen opens for a record built from both ids. On a
                        // failed request or empty or bad data, the download resumes with no
                        // screen.
                        if (b) {
                            showDelegateActivity(ComplianceRecord.create(adIdFinal, downloadIdFinal));
                            ComplianceEvents.sendEventById(StringDecoder.decode("", ""), downloadIdFinal);
                        } else {
                            continueDownload(downloadIdFinal);
                        }
                        return null;
                    }
                }).start();
        // True means the click is taken over here, even when the request later ends by resuming
        // the download.
        return true;
    }

    public void showDelegateActivity(long id) {
        TTDelegateActivity.launchWithId(id);
    }

    public void continueDownload(long id) {

        // The download id finds the cached task info, whose download URL then finds the live
        // AdDownloadTask.
        DownloadTaskInfo info = AdDownloadCache.getInstance().getDownloadBundle(id);
        AdDownloadTask task = MainHandlerProvider.getInstance().getTask(info.model.getDownloadUrl());

        if (task != null) {
            task.prepareAndDownload(true, true);

        } else {
            // With no live task, status 11 is sent, an error is reported and the download is not
            // resumed.
            ComplianceEvents.sendStatusEventById(11, id);
            Logger2.getInstance().reportError(StringDecoder.decode("", ""));
        }
    }

    /**
     * Missing string keys become empty strings through optString. Any exception is caught below,
     * and status 7 is sent with false returned.
     */
    private boolean parseAndStore(long adId, long downloadId, String data) {

        JSONObject dataJson;
        try {
            dataJson = new JSONObject(data);
            JSONObject jsonObject = dataJson.optJSONObject(StringDecoder.decode("", ""));
            if (jsonObject == null || jsonObject.length() == 0) {
                ComplianceEvents.sendStatusEventById(7, downloadId);
                return false;
            }
            ComplianceRecord info = new ComplianceRecord();
            info.adId = adId;
            info.modelId = downloadId;
            info.appName = jsonObject.optString(StringDecoder.decode("", ""));
            info.versionName = jsonObject.optString(StringDecoder.decode("", ""));
            info.developer = jsonObject.optString(StringDecoder.decode("", ""));
            info.functionDesc = jsonObject.optString(StringDecoder.decode("", ""));
            info.privacyDesc = jsonObject.optString(StringDecoder.decode("", ""));
            info.privacyUrl = jsonObject.optString(StringDecoder.decode("", ""));
            JSONArray permissions = jsonObject.optJSONArray(StringDecoder.decode("", ""));
            if (permissions != null) {
                for (int i = 0; i < permissions.length(); i++) {
                    // A permission entry that is not an object throws ClassCastException, which
                    // the catch below handles, so nothing is saved.
                    JSONObject p = (JSONObject) permissions.get(i);
                    info.permissions.add(new Pair<>(p.optString(StringDecoder.decode("", "")),
                            p.optString(StringDecoder.decode("", ""))));
                }
            }
            // Saving and logging happen only after every field and permission has parsed.
            ComplianceRecordStore.getInstance().saveRecord(info);
            ComplianceLogger.getInstance().log(info.getAdId(), downloadId, info.appName);
        } catch (Exception e) {
            Logger2.getInstance().reportThrowable(e, StringDecoder.decode("", ""));
            ComplianceEvents.sendStatusEventById(7, downloadId);
            return false;
        }
        return true;
    }

    public void setActivity(Activity activity) {
        // Replaces any earlier reference, so only the latest Activity is kept.
        activityRef = new SoftReference<>(activity);
    }

}
