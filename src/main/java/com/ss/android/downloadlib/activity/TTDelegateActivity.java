/*
 * Runs download-related UI steps (permission prompts, confirmation and warning dialogs, app or
 * link launches) inside an invisible activity, so non-UI code in the download library can reach
 * the screen. Each static launcher builds an intent to this activity that carries an int code and
 * its arguments as extras, then starts it through DownloadSdk's context. onCreate or onNewIntent
 * stores the intent in pendingIntent, and dispatchPendingIntent switches on the code to a private
 * handler. Dialog callbacks are not passed in the intent; they come from static getters on
 * interceptor and manager classes, or from the static pendingCallback, and must be set before the
 * activity dispatches.
 */
package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.download.api.model.AlertDialogInfo;
import com.ss.android.downloadad.api.model.AdEntry;
import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.downloadlib.addownload.WifiReserveManager;
import com.ss.android.downloadlib.addownload.DownloadProgressHelper;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.addownload.compliance.AppInfoDialog;
import com.ss.android.downloadlib.addownload.intercept.ContinueDownloadHandler;
import com.ss.android.downloadlib.addownload.intercept.MobileDataDownloadHandler;
import com.ss.android.downloadlib.addownload.intercept.ProgressThresholdInterceptor;
import com.ss.android.downloadlib.addownload.intercept.SizeLimitInterceptor;
import com.ss.android.downloadlib.addownload.store.AlertDialogBuilder;
import com.ss.android.downloadlib.DownloadCore;
import com.ss.android.downloadlib.database.AdEventReporter;
import com.ss.android.downloadlib.guide.install.InstallCallback;
import com.ss.android.downloadlib.handler.DownloadActionHandler;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.DelegateActionHelper;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.downloadlib.util.PermissionResultHelper;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import decoder.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 透明Activity，用于执行一些系统界面行为
 */
public class TTDelegateActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Intent awaiting dispatch. It is set by onCreate or onNewIntent and reset to null by
     * dispatchPendingIntent once handled, so a repeated dispatch call does nothing.
     */
    public Intent pendingIntent = null;//处理的intent
    /**
     * Set true by the dialog handlers. Together with monitoredAd it lets onStop finish the
     * activity once the tracked download has all its bytes.
     */
    private boolean monitoring;// 是否需要下载进度监听

    /**
     * Record whose download onStop checks. It can be null when the cache had no record, and then
     * onStop does nothing.
     */
    private DownloadAdInfo monitoredAd;// 正在处理的下载记录
    /**
     * Static, so it is shared by every instance. launchWithCallback must assign it before the
     * activity dispatches code 9, and it is not cleared after it runs.
     */
    private static InstallCallback pendingCallback;//监听处理

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is made transparent first so nothing visible appears. The intent is stored
        // before initContext so dispatch can see it, and initContext runs before dispatch because
        // the handlers and intent builders use DownloadSdk.getContext().
        makeWindowTransparent();
        pendingIntent = getIntent();
        DownloadSdk.initContext(this);
        dispatchPendingIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in line with the newest intent, since a reused instance would
        // otherwise still return the first one. The new intent is then dispatched the same way as
        // in onCreate.
        setIntent(intent);
        pendingIntent = intent;//更新
        DownloadSdk.initContext(this);
        dispatchPendingIntent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to DownloadSdk's default permission config, the same object
        // requestPermissions sent the request through.
        DownloadSdk.getDefaultPConfig().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (monitoring && monitoredAd != null) {// 下载完成后关闭
            DownloadInfo downloadInfo;
            // Looks the monitored download up by task key when one is set, and otherwise by
            // download URL, the same lookup showInstallDialog uses.
            if (!TextUtils.isEmpty(monitoredAd.getTaskKey())) {
                downloadInfo = DownloadCore.getInstance(DownloadSdk.getContext()).getDownloadInfo(monitoredAd.getTaskKey(), null, true);
            } else {
                downloadInfo = DownloadCore.getInstance(DownloadSdk.getContext()).findDownloadInfo(monitoredAd.getDownloadUrl());
            }
            // Finishes only once current bytes reach the total. For example, 50 MB of 50 MB closes
            // the activity, while 49 MB of 50 MB does not. A download with zero current and zero
            // total bytes also passes the check.
            if (downloadInfo != null && downloadInfo.getCurBytes() >= downloadInfo.getTotalBytes()) {
                if (!isFinishing()) {
                    finish();
                }
            }
        }
    }


    /**
     * 各种需要提示的情况
     */
    private void showInstallDialog() {
        // Serves codes 7, 8, 20 and 21. It reads the ad id, the dialog strings and a type from the
        // intent; missing strings come back as null because launchWithTypeAndHints skips empty
        // ones.
        long id=pendingIntent.getLongExtra(StringDecoder.decode("", ""),
                0);
        String title=pendingIntent.getStringExtra(StringDecoder.decode("", ""));
        String tip=pendingIntent.getStringExtra(StringDecoder.decode("", ""));
        String confirmText=pendingIntent.getStringExtra(StringDecoder.decode("", ""));
        String msgTxt=pendingIntent.getStringExtra(StringDecoder.decode("", ""));
        int type=pendingIntent.getIntExtra(StringDecoder.decode("", ""), 0);

        DownloadAdInfo info=AdDownloadCache.getInstance().getRecord(id);
        // Defaults of -1 for progress and 0 for both sizes are reported when the record or its
        // download info is missing, or has no bytes yet.
        int progress=-1;
        int max=0;
        int curr=0;
        if (info != null) {
            DownloadInfo downloadInfo;
            if (!TextUtils.isEmpty(info.getTaskKey())) {
                downloadInfo = DownloadCore.getInstance(DownloadSdk.getContext()).getDownloadInfo(info.getTaskKey(), null, true);
            } else {
                downloadInfo = DownloadCore.getInstance(DownloadSdk.getContext()).findDownloadInfo(info.getDownloadUrl());
            }

            if (downloadInfo != null) {
                long currBytes = downloadInfo.getCurBytes();
                long maxBytes = downloadInfo.getTotalBytes();
                if (currBytes > 0 && maxBytes > 0) {
                    // Worked example: 31457280 of 125829120 bytes gives 31457280*100/125829120 =
                    // 25 percent, curr 30 MB and max 120 MB. Multiplying before dividing keeps the
                    // percent from truncating to 0, and doing it in long avoids int overflow. The
                    // percent is then passed through DownloadProgressHelper.scaleProgress with the
                    // download id.
                    progress = (int) (currBytes * 100 / maxBytes);
                    curr=(int)(currBytes/(1024*1024));
                    max=(int)(maxBytes/(1024*1024));
                    progress= DownloadProgressHelper.scaleProgress(downloadInfo.getId(), progress);
                }
            }

        }

        // Stays empty unless one of the four branches below shows its dialog. Both monitoring and
        // the event report depend on it being set.
        String eventTag="";
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder
                (this).setCancelable(false)
                .setTitle(title)
                .setMessage(tip)
                .setConfirmText(confirmText);

        // Each branch takes its callbacks from a static getter on the class that asked for the
        // dialog. If any needed callback is null, the method returns with no dialog, no monitoring
        // and no report.
        if(type==7) {
            if (ProgressThresholdInterceptor.getPendingCallback() == null) {
                return;
            }
            builder.setPrimaryAction(ProgressThresholdInterceptor.getPendingCallback());
            builder.build().show();//显示提示框
            eventTag=StringDecoder.decode("", "");
        } else if(type==8){
            if (MobileDataDownloadHandler.getPendingTask() == null) {
                return;
            }
            builder.setPrimaryAction(MobileDataDownloadHandler.getPendingTask());
            builder.build().show();
            eventTag=StringDecoder.decode("", "");
        } else if(type==20){
            if (ContinueDownloadHandler.getPendingTask() == null || ContinueDownloadHandler.getListener() == null) {
                return;
            }
            // Types 20 and 21 add a second button labelled with msgTxt, and they need both of
            // their callbacks to be present.
            builder.setPrimaryAction(ContinueDownloadHandler.getPendingTask()).setSecondaryText(msgTxt)
                    .setSecondaryAction(ContinueDownloadHandler.getListener());
            builder.build().show();
            eventTag=StringDecoder.decode("", "");
        } else if(type==21){
            if (SizeLimitInterceptor.getContinueCallback() == null || SizeLimitInterceptor.getDeleteCallback() == null) {
                return;
            }
            builder.setPrimaryAction(SizeLimitInterceptor.getContinueCallback()).setSecondaryText(msgTxt)
                    .setSecondaryAction(SizeLimitInterceptor.getDeleteCallback());
            builder.build().show();
            eventTag=StringDecoder.decode("", "");
        }

        // Monitoring starts only after a dialog was shown, so onStop can close the activity if the
        // download finishes while the dialog is open.
        if(!TextUtils.isEmpty(eventTag)){
            monitoring = true;//设置为监听状态
            monitoredAd=info;//设置为处理记录
            JSONObject object=new JSONObject();
            try {
                object.putOpt(StringDecoder.decode("", ""), eventTag);
                object.putOpt(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""));
                object.putOpt(StringDecoder.decode("", ""), progress);
                object.putOpt(StringDecoder.decode("", ""), curr);
                object.putOpt(StringDecoder.decode("", ""), max);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The event name is chosen by matching eventTag against fixed values, with two tags
            // mapped to one event and two to another. A tag that matches neither sends nothing,
            // though the JSON has already been built.
            if (TextUtils.equals(eventTag, StringDecoder.decode("", ""))
                    || TextUtils.equals(eventTag, StringDecoder.decode("", ""))) {
                AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""),
                        object, info);
            } else if (TextUtils.equals(eventTag, StringDecoder.decode("", ""))
                    || TextUtils.equals(eventTag, StringDecoder.decode("", ""))) {
                AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""),
                        object, info);
            }
        }
    }

    /**
     * 打开带回调的页面
     * @param ad 下载记录
     * @param callback 回调
     */
    public static void launchWithCallback(AdEntry ad, InstallCallback callback) {
        // Code 9 makes dispatchPendingIntent run the stored callback and finish at once, without
        // showing any dialog.
        Intent intent=buildIntent(ad);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode("", ""), 9);
        // Stored before startActivity so it is already in place when the new activity dispatches.
        pendingCallback = callback;
        // Nothing is started when the SDK context is null, but the callback stays stored.
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }

    /**
     * 透明Activity
     */
    private void makeWindowTransparent() {
        Window window=getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        // Alpha 0 hides this activity's own window while it hosts dialogs and permission prompts.
        params.alpha = 0.0f;// 设置Activity完全透明
        window.setAttributes(params);//应用设置
    }

    public static void launchOptionDialog(@NonNull AdEntry entry,String msg,String title,String title2) {
        // Each of these wrappers fixes a dialog code (7, 19, 5, 8, 20 or 21) and passes its
        // strings to launchWithTypeAndHints by position.
        launchWithTypeAndHints(entry,7, msg,title, title2,"");
    }

    public static void launchWithMessage(@NonNull AdEntry entry,String msgTxt) {
        // Code 19 passes msgTxt as the hint string. For this code dispatchPendingIntent reads a
        // title and calls reportAndShowDialog, which adds a second button when the title is
        // non-empty.
        launchWithTypeAndHints(entry,19,"", "","",msgTxt);
    }

    public static void launchInstallPrompt(@NonNull AdEntry entry) {
        // Code 5 carries no strings, so reportAndShowDialog gets an empty title and shows a dialog
        // with a single button.
        launchWithTypeAndHints(entry, 5, "", "",  "", "");
    }

    public static void launchOptionDialogType8(@NonNull AdEntry disposition,String msg, String title, String title2) {
        launchWithTypeAndHints(disposition, 8, msg, title,title2,"");
    }

    public static void launchOptionDialogExtended(@NonNull AdEntry disposition,String msg,String title, String title2,String hintText) {
        // Codes 20 and 21 both route to showInstallDialog. ContinueDownloadHandler or
        // SizeLimitInterceptor must already hold both of the callbacks that branch reads.
        launchWithTypeAndHints(disposition, 20, msg,title, title2,hintText);
    }

    public static void launchOptionDialogType21(@NonNull AdEntry disposition,String msg, String title,String title2,String hint) {
        launchWithTypeAndHints(disposition, 21, msg,title, title2,hint);
    }

    /**
     * 申请权限
     * @param downloadUrl 下载Url
     * @param permissions 权限
     */
    public static void launchPermissionRequest(String downloadUrl, String[] permissions) {
        // Code 1 leads to requestPermissions. An empty URL or an empty permission array makes the
        // activity finish without prompting.
        Intent intent=new Intent(DownloadSdk.getContext(), TTDelegateActivity.class);//创建Intent
        // NEW_TASK lets the start succeed from a non-Activity context, which
        // DownloadSdk.getContext() can be.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode("", ""), 1);
        intent.putExtra(StringDecoder.decode("", ""), downloadUrl);
        intent.putExtra(StringDecoder.decode("", ""), permissions);
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }

    public static void launchDownloadAction(AdEntry disposition) {
        Intent intent=buildIntent(disposition);//创建Intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Code 4 leads to showInstallConfirm, which looks the ad id up in AdDownloadCache.
        intent.putExtra(StringDecoder.decode("", ""), 4);
        intent.putExtra(StringDecoder.decode("", ""), disposition.getAdId());
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }

    public static void launchCompleteAction(String downloadUrl,long id,String  type) {
        Intent intent=new Intent(DownloadSdk.getContext(), TTDelegateActivity.class);//创建
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置
        // Code 14 hands the URL, id and type string to DelegateActionHelper.handleCompleteAction,
        // and the activity then finishes.
        intent.putExtra(StringDecoder.decode("", ""), 14);
        intent.putExtra(StringDecoder.decode("", ""), downloadUrl);
        intent.putExtra(StringDecoder.decode("", ""), id);
        intent.putExtra(StringDecoder.decode("", ""), type);
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }

    public static void launchOpenUrl(String uri,AdEntry entry) {
        Intent intent=buildIntent(entry);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置
        // Code 11 goes to openDeepLink, which resolves a launch intent from the string through
        // PackageUtils.
        intent.putExtra(StringDecoder.decode("", ""), 11);
        intent.putExtra(StringDecoder.decode("", ""), uri);
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }

    public static void launchUriFor(String uri,AdEntry entry) {
        Intent intent=buildIntent(entry);//定义Intent
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置标志位
        // Code 2 goes to openUriFromString, which parses the string as a URI and starts an
        // activity for it.
        intent.putExtra(StringDecoder.decode("", ""), 2);
        intent.putExtra(StringDecoder.decode("", ""), uri);
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }

    public static void launchWithId(long id) {
        Intent intent = new Intent(DownloadSdk.getContext(), TTDelegateActivity.class);//中转Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置标志位
        // Code 10 opens an AppInfoDialog for this id.
        intent.putExtra(StringDecoder.decode("", ""), 10);
        intent.putExtra(StringDecoder.decode("", ""), id);
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }

    public static void launchWithJsonExtra(String name,long id,String data,@NonNull JSONObject json) {
        Intent intent=new Intent(DownloadSdk.getContext(), TTDelegateActivity.class);//中转
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设标志位
        intent.putExtra(StringDecoder.decode("", ""), 12);
        intent.putExtra(StringDecoder.decode("", ""), name);
        intent.putExtra(StringDecoder.decode("", ""), id);
        intent.putExtra(StringDecoder.decode("", ""), data);
        // The JSON is sent as its toString text because it is stored as a String extra; an Intent
        // cannot hold a JSONObject directly.
        intent.putExtra(StringDecoder.decode("", ""),
                json.toString());
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }

    public static void launchWithData(String name,long id,String data) {
        Intent intent=new Intent(DownloadSdk.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Codes 13 and 15 (below) pass their arguments to DelegateActionHelper, and the activity
        // finishes right after.
        intent.putExtra(StringDecoder.decode("", ""), 13);
        intent.putExtra(StringDecoder.decode("", ""), name);
        intent.putExtra(StringDecoder.decode("", ""), id);
        intent.putExtra(StringDecoder.decode("", ""), data);
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }

    public static void launchWithName(String name,long id) {
        Intent intent=new Intent(DownloadSdk.getContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode("", ""), 15);
        intent.putExtra(StringDecoder.decode("", ""), name);
        intent.putExtra(StringDecoder.decode("", ""), id);
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }

    /**
     * 打开带参数的提示框，空文字不写入
     */
    private static void launchWithTypeAndHints(@NonNull AdEntry entry,int type,String msg,String title2,String title, String hintText) {
        Intent intent=buildIntent(entry);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置
        intent.putExtra(StringDecoder.decode("", ""), type);
        // Strings bind by position, so a wrapper's title argument arrives here as title2 and its
        // title2 arrives as title. Each string is written only when non-empty, so readers get null
        // for a skipped one.
        if (!TextUtils.isEmpty(title2)) {
            intent.putExtra(StringDecoder.decode("", ""), title2);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(StringDecoder.decode("", ""), title);
        }
        if (!TextUtils.isEmpty(hintText)) {
            intent.putExtra(StringDecoder.decode("", ""), hintText);
        }
        if (!TextUtils.isEmpty(msg)) {
            intent.putExtra(StringDecoder.decode("", ""), msg);
        }
        // The ad id is always written, and the readers use it to fetch the DownloadAdInfo from
        // AdDownloadCache.
        intent.putExtra(StringDecoder.decode("", ""), entry.getAdId());
        if (DownloadSdk.getContext() != null) {
            DownloadSdk.getContext().startActivity(intent);
        }
    }


    /**
     * 构建实例
     * @param entry 转实例对象
     * @return 实例
     */
    private static Intent buildIntent(@NonNull AdEntry entry) {
        Intent intent = new Intent(DownloadSdk.getContext(), TTDelegateActivity.class);//实例化
        return intent;
    }


    /**
     * 处理意图
     */
    public void dispatchPendingIntent() {
        if (pendingIntent != null) {
            // A missing code reads as 0 and falls through to default, which only finishes the
            // activity.
            int type = pendingIntent.getIntExtra(StringDecoder.decode("", ""), 0);
            switch(type) {
                case 1:// 请求权限
                    String downloadUrl = pendingIntent.getStringExtra(StringDecoder.decode("", ""));
                    String[] permissions = pendingIntent.getStringArrayExtra(StringDecoder.decode("", ""));
                    requestPermissions(downloadUrl, permissions);
                    break;
                case 2:
                    String uri = pendingIntent.getStringExtra(StringDecoder.decode("", ""));
                    openUriFromString(uri);
                    break;
                case 4:
                    long id = pendingIntent.getLongExtra(StringDecoder.decode("", ""), 0);
                    showInstallConfirm(id);
                    break;
                case 5:
                    reportAndShowDialog(pendingIntent.getLongExtra(StringDecoder.decode("", ""), 0), "");
                    break;
                // These four codes share showInstallDialog, which reads a type from the intent and
                // branches on it again.
                case 7:
                case 8:
                case 20:
                case 21:
                    showInstallDialog();
                    break;
                case 9:
                    // Runs the static callback set by launchWithCallback. The activity finishes
                    // next even when no callback is stored.
                    if (pendingCallback != null) {
                        pendingCallback.execute();
                    }
                    DownloadAppUtils.finishActivity(this);
                    break;
                case 10:
                    long adId = pendingIntent.getLongExtra(StringDecoder.decode("", ""), 0);
                    showComplianceDialog(adId);
                    break;
                case 11:
                    String downloadUri = pendingIntent.getStringExtra(StringDecoder.decode("", ""));
                    openDeepLink(downloadUri);
                    break;
                case 12:
                    // Codes 12 to 15 call DelegateActionHelper with this activity and finish as
                    // soon as that call returns.
                    DelegateActionHelper.handleJsonExtra(this, pendingIntent.getStringExtra(StringDecoder.decode("", "")), pendingIntent.getLongExtra(StringDecoder.decode("", ""), 0), pendingIntent.getStringExtra(StringDecoder.decode("", "")), pendingIntent.getStringExtra(StringDecoder.decode("", "")));
                    DownloadAppUtils.finishActivity(this);
                    break;
                case 13:
                    DelegateActionHelper.handleData(this, pendingIntent.getStringExtra(StringDecoder.decode("", "")), pendingIntent.getLongExtra(StringDecoder.decode("", ""), 0), pendingIntent.getStringExtra(StringDecoder.decode("", "")));
                    DownloadAppUtils.finishActivity(this);
                    break;
                case 14:
                    DelegateActionHelper.handleCompleteAction(this, pendingIntent.getStringExtra(StringDecoder.decode("", "")), pendingIntent.getLongExtra(StringDecoder.decode("", ""), 0), pendingIntent.getStringExtra(StringDecoder.decode("", "")));
                    DownloadAppUtils.finishActivity(this);
                    break;
                case 15:
                    DelegateActionHelper.handleName(this, pendingIntent.getStringExtra(StringDecoder.decode("", "")), pendingIntent.getLongExtra(StringDecoder.decode("", ""), 0));
                    DownloadAppUtils.finishActivity(this);
                    break;
                case 19:
                    long adid = pendingIntent.getLongExtra(StringDecoder.decode("", ""), 0);
                    String title = pendingIntent.getStringExtra(StringDecoder.decode("", ""));
                    // Shares reportAndShowDialog with code 5. A non-empty title adds the second
                    // button and selects the other report call.
                    reportAndShowDialog(adid, title);
                    break;
                default:
                    DownloadAppUtils.finishActivity(this);
                    break;
            }

            // Cleared after every code, including those whose handler already finished the
            // activity, so only a new intent can trigger dispatch again.
            pendingIntent = null;//清空中转Intent
        }
    }

    /**
     * 上报事件，设置提示窗
     * @param id id
     */
    private void reportAndShowDialog(long id, String title) {
        // Without the WifiReserveManager listener there is no primary action, so the method
        // returns before reporting or showing anything.
        if (WifiReserveManager.getListener() == null) {
            return;
        }
        DownloadAdInfo info = AdDownloadCache.getInstance().getRecord(id);
        if (info != null) {
            // Download info comes from Downloader by the record's position. onStop and
            // showInstallDialog instead go through DownloadCore by task key or URL.
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadSdk.getContext()).getDownloadInfo(info.getPosition());
            JSONObject data=new JSONObject();
            try {
                data.putOpt(StringDecoder.decode("", ""),
                        System.currentTimeMillis() - info.getRetryTime());
                data.putOpt(StringDecoder.decode("", ""), info.getStartTime());
                if (downloadInfo != null) {
                    data.putOpt(StringDecoder.decode("", ""), downloadInfo.getCurBytes());
                    data.putOpt(StringDecoder.decode("", ""), downloadInfo.getCurBytes() / downloadInfo.getTotalBytes());
                    data.putOpt(StringDecoder.decode("", ""), downloadInfo.getTotalBytes());
                    // Sizes are also sent in whole megabytes: 52428800 bytes gives 52428800 / 1024
                    // / 1024 = 50.
                    data.putOpt(StringDecoder.decode("", ""), (int) (downloadInfo.getCurBytes() / 1024 / 1024));
                    data.putOpt(StringDecoder.decode("", ""), (int) (downloadInfo.getTotalBytes() / 1024 / 1024));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A non-empty title selects sendEventWithExtra and an empty one selects
            // sendEventWithParams, each with a fixed event name.
            if (!TextUtils.isEmpty(title)) {
                AdEventReporter.getInstance().sendEventWithExtra(StringDecoder.decode("", ""), data, info);
            } else {
                AdEventReporter.getInstance().sendEventWithParams(StringDecoder.decode("", ""), data, info);
            }

        }

        // The dialog is shown even when no record was found. In that case monitoredAd stays null
        // and onStop has nothing to check.
        AlertDialogBuilder.Builder builder=new AlertDialogBuilder
                .Builder(this)
                .setCancelable(false)
                .setPrimaryAction(WifiReserveManager.getListener());
        // With a title, a second button labelled with it runs WifiReserveManager's callback.
        // Without one, the dialog has only the primary action.
        if (!TextUtils.isEmpty(title)) {
            builder.setSecondaryText(title)
                    .setSecondaryAction(WifiReserveManager.getCallback());
        }
        builder.build().show();

        monitoredAd = info;
        monitoring = true;
    }

    /**
     * 显示确认提示框
     * @param id id
     */
    private void showInstallConfirm(long id) {
        // A missing record logs a warning and closes the activity, since there is nothing to
        // confirm.
        DownloadAdInfo info =AdDownloadCache.getInstance().getRecord(id);
        if (info == null) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            DownloadAppUtils.finishActivity(this);
            return;
        }

        // The message is a format string filled with the app name, or with a fixed fallback when
        // the name is empty. The icon is loaded by package name.
        DownloadSdk.getDefaultDialogFactory().showAlertDialog(new AlertDialogInfo.Builder(this)
                .setTitle(StringDecoder.decode("", ""))
                .setMessage(String.format(StringDecoder.decode("", ""),
                        TextUtils.isEmpty(info.getAppName()) ? StringDecoder.decode(
                                "", "") : info.getAppName()))
                .setPositiveText(StringDecoder.decode("", ""))
                .setNegativeText(StringDecoder.decode("", ""))
                .setCancelable(false)
                .setIcon(PackageUtils.getAppIcon(this, info.getPackageName()))
                .setListener(new AlertDialogInfo.DialogListener() {
                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        // A negative click reports an event before dismissing the dialog and
                        // finishing the activity.
                        AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), info);
                        if (TTDelegateActivity.this != null && !TTDelegateActivity.this.isFinishing()) {//关闭
                            dialog.dismiss();
                        }
                        DownloadAppUtils.finishActivity(TTDelegateActivity.this);//Activity结束
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        DownloadAppUtils.finishActivity(TTDelegateActivity.this);
                    }

                    @Override
                    public void onPositiveClick(DialogInterface dialog) {
                        // A positive click hands the record to
                        // DownloadActionHandler.handleDeepLink, then dismisses and finishes.
                        // onCancel only finishes.
                        DownloadActionHandler.handleDeepLink(info);
                        if (TTDelegateActivity.this != null && !TTDelegateActivity.this.isFinishing()) {
                            dialog.dismiss();
                        }
                        DownloadAppUtils.finishActivity(TTDelegateActivity.this);
                    }
                })
                .setType(2)
                .build());
        // Reported right after the dialog is requested, so it is sent whichever button is later
        // chosen.
        AdEventReporter.getInstance().sendEvent(StringDecoder.decode("", ""), info);

    }

    /**
     *  开启窗口
     * @param id id
     */
    private void showComplianceDialog(long id) {
        // AppInfoDialog receives the activity and the id. This method does not finish the activity
        // itself.
        new AppInfoDialog(this, id).show();
    }

    /**
     * 按链接打开页面
     * @param uri 链接资源
     */
    private void openUriFromString(String uri) {
        // An empty string finishes the activity at once, without building an intent.
        if (TextUtils.isEmpty(uri)) {
            DownloadAppUtils.finishActivity(this);
            return;
        }

        try {
            Uri run = Uri.parse(uri);
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setData(run);
            intent.putExtra(StringDecoder.decode("",
                    ""), uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TOP is added only when the DownloadConfig flag read here is true.
            if (DownloadConfig.getInstance().getBoolean(StringDecoder.decode("",
                    ""))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            intent.putExtra(StringDecoder.decode("", ""), true);
            startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // The finally block closes this activity whether the start succeeded or threw, so a
            // bad URI or a missing handler only prints a stack trace.
            DownloadAppUtils.finishActivity(this);
        }
    }

    /**
     * 打开应用
     * @param uri 链接资源
     */
    private void openDeepLink(String uri) {
        // PackageUtils.getLaunchIntent turns the string into a launch intent. A null result means
        // nothing can be opened, so the activity closes.
        Intent intent = PackageUtils.getLaunchIntent(this, uri);// 获得Intent
        if (intent == null) {
            DownloadAppUtils.finishActivity(this);// Activity关闭
            return;
        }

        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置标志位
            intent.putExtra(StringDecoder.decode("",
                    ""), true);
            startActivity(intent);// 启动Intent
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Finishing in finally means the invisible activity never outlives the launch attempt,
            // whether it succeeded or failed.
            DownloadAppUtils.finishActivity(this);// Activity关闭
        }
    }

    /**
     * 请求权限
     * @param downloadUrl downloadurl
     * @param permissions permission集合
     */
    private void requestPermissions(String downloadUrl, String[] permissions) {
        // Without a URL or at least one permission there is nothing to ask for, so the activity
        // closes.
        if (TextUtils.isEmpty(downloadUrl) || permissions == null || permissions.length <= 0) {
            DownloadAppUtils.finishActivity(this);
            return;
        }
        PermissionCallback result=new PermissionCallback() {
            // The activity is held weakly so the pending callback does not keep it alive. get()
            // may return null if the activity has already been collected.
            private WeakReference<Activity> activityRef = new WeakReference<>(TTDelegateActivity.this);

            @Override
            public void onGranted() {
                // Both outcomes notify PermissionResultHelper, keyed by the download URL, and then
                // close the activity.
                PermissionResultHelper.notifyGranted(downloadUrl);
                DownloadAppUtils.finishActivity(this.activityRef.get());
            }

            @Override
            public void onDenied(String groupName) {
                PermissionResultHelper.notifyDenied(downloadUrl, groupName);
                DownloadAppUtils.finishActivity(this.activityRef.get());
            }
        };
        // Before API 23 permissions are granted at install time, so the request counts as granted
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                DownloadSdk.getDefaultPConfig().requestPermissions(this, permissions, result);
            } catch (Exception e) {
                DownloadSdk.getDefaultExceptionHandler().handleException(e, StringDecoder.decode(
                        "", ""));

                // If the config throws, the error goes to the SDK exception handler and the
                // request still counts as granted.
                result.onGranted();
            }
        } else {
            result.onGranted();
        }
    }
}
