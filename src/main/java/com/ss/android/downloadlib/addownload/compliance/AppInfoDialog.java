/*
 * Shows a dialog describing an app before its download goes on, filled from a ComplianceRecord
 * looked up by the id passed to the constructor. onCreate dismisses at once when no record exists.
 * Otherwise it sets up the window, binds the views and reports an event. The listeners set in
 * bindViews open the detail or privacy page, give up, or resume the download through
 * AppComplianceManager. The constructor id is used for the record, the icon and the page launches,
 * while the record's adId (kept in appId) is used for every event and for continueDownload.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.R;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.guide.install.ClipImageView;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;

import decoder.StringDecoder;

public class AppInfoDialog extends Dialog {
    private Activity activity;
    /**
     * Copied from the record's adId in onCreate, so it stays 0 until onCreate runs; the listeners
     * and the icon callback only fire after that.
     */
    private long appId;
    private LinearLayout downloadLayout;
    /**
     * Looked up once in the constructor and null when the store holds no record for the id;
     * onCreate checks this before any view is touched.
     */
    private final ComplianceRecord downloadInfo;
    private final long downloadId;
    private TextView detailText;
    private TextView developerText;
    private ClipImageView iconView;
    private TextView giveUpText;
    private TextView nameText;
    private TextView privacyText;
    private TextView versionText;

    public AppInfoDialog(@NonNull Activity activity2, long j) {
        super(activity2);
        this.activity = activity2;
        this.downloadId = j;
        this.downloadInfo = ComplianceRecordStore.getInstance().findRecordById(j);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        DownloadAppUtils.finishActivity(this.activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no record there is nothing to show, so the dialog is dismissed (finishing the
        // activity) before setContentView is reached.
        if (this.downloadInfo == null) {
            dismiss();
            return;
        }
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView or
        // Android throws.
        requestWindowFeature(1);
        setContentView(R.layout.ttdownloader_dialog_appinfo);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.ttdownloader_bg_transparent);
        }
        // Back press and outside taps cancel the dialog, which runs the cancel listener set below
        // and then dismiss.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // appId must be set before the event call below, and before any listener from bindViews
        // can fire.
        this.appId = this.downloadInfo.adId;
        bindViews();
        ComplianceEvents.sendEventById(StringDecoder.decode("", ""), this.appId);
        // Cancel covers only back press and outside taps. The give-up and download buttons call
        // dismiss directly, which does not run this listener, so they send their own events.
        setOnCancelListener(new OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                ComplianceEvents.sendEventForDownload(StringDecoder.decode("", ""), AppInfoDialog.this.appId);
            }
        });
    }

    private void bindViews() {
        this.nameText = (TextView) findViewById(R.id.tv_app_name);
        this.versionText = (TextView) findViewById(R.id.tv_app_version);
        this.developerText = (TextView) findViewById(R.id.tv_app_developer);
        this.detailText = (TextView) findViewById(R.id.tv_app_detail);
        this.privacyText = (TextView) findViewById(R.id.tv_app_privacy);
        this.giveUpText = (TextView) findViewById(R.id.tv_give_up);
        this.iconView = (ClipImageView) findViewById(R.id.iv_app_icon);
        this.downloadLayout = (LinearLayout) findViewById(R.id.ll_download);
        // Each text is built from a record field passed to PackageUtils.concatStrings with a
        // decoded string; the version and developer lines also get a decoded prefix.
        this.nameText.setText(PackageUtils.concatStrings(new String[]{this.downloadInfo.appName, StringDecoder.decode("", "")}));
        this.versionText.setText(StringDecoder.decode("", "") + PackageUtils.concatStrings(new String[]{this.downloadInfo.versionName, StringDecoder.decode("", "")}));
        this.developerText.setText(StringDecoder.decode("", "") + PackageUtils.concatStrings(new String[]{this.downloadInfo.developer, StringDecoder.decode("", "")}));
        this.iconView.setRoundRadius(PackageUtils.dipToPx(DownloadSdk.getContext(), 8.0f));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // would abort bindViews before any click listener is set.
        this.iconView.setBackgroundColor(Color.parseColor(StringDecoder.decode("", "")));
        // The icon is requested by download id. A null bitmap leaves the view with only its
        // background colour and reports status 8 for the ad id.
        IconCache.getInstance().requestIcon(this.downloadId, new IconCache.IconCallback() {
            public void onLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    AppInfoDialog.this.iconView.setImageBitmap(bitmap);
                } else {
                    ComplianceEvents.sendStatusEventById(8, AppInfoDialog.this.appId);
                }
            }
        });
        this.detailText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The manager receives the host activity before the detail page is launched with
                // the download id; the event then goes out with the ad id.
                AppComplianceManager.getInstance().setActivity(AppInfoDialog.this.activity);
                AppDetailInfoActivity.start(AppInfoDialog.this.activity, AppInfoDialog.this.downloadId);
                ComplianceEvents.sendEventForDownload(StringDecoder.decode("", ""), AppInfoDialog.this.appId);
            }
        });
        this.privacyText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same order as the detail link, for the privacy page.
                AppComplianceManager.getInstance().setActivity(AppInfoDialog.this.activity);
                AppPrivacyPolicyActivity.start(AppInfoDialog.this.activity, AppInfoDialog.this.downloadId);
                ComplianceEvents.sendEventForDownload(StringDecoder.decode("", ""), AppInfoDialog.this.appId);
            }
        });
        this.giveUpText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppInfoDialog.this.dismiss();
                ComplianceEvents.sendEventForDownload(StringDecoder.decode("", ""), AppInfoDialog.this.appId);
            }
        });
        this.downloadLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The event is sent and the download resumed for the ad id before dismiss finishes
                // the host activity.
                ComplianceEvents.sendEventForDownload(StringDecoder.decode("", ""), AppInfoDialog.this.appId);
                AppComplianceManager.getInstance().continueDownload(AppInfoDialog.this.appId);
                AppInfoDialog.this.dismiss();
            }
        });
    }
}
