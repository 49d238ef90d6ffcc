/*
 * Reads a jump URL, a download id and an optional creative URL from the launching intent, passes
 * them to DownloadLauncher, then closes itself. Missing data leads to a warning and an immediate
 * finish. A creative request with a non-empty creative URL takes the URL-based launch path.
 * Otherwise a settings value decides whether the activity stays open after the launch.
 */
package com.ss.android.downloadlib.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.monitor.Logger2;
import com.ss.android.downloadlib.util.DownloadLauncher;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;

import StringKeys.StringDecoder;

public class JumpKllkActivity extends TTDelegateActivity {

    /**
     * Finishing on pause means the activity does not stay behind once another screen takes focus,
     * even when the settings value kept it open after launching.
     */
    @Override
    public void onPause() {
        super.onPause();
        DownloadAppUtils.finishActivity(this);
    }

    @Override
    public void dispatchPendingIntent() {
        final Intent intent = getIntent();
        if (getIntent() == null) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            DownloadAppUtils.finishActivity(this);
            return;
        }
        String jumpUrl = intent.getStringExtra(StringDecoder.decode("", ""));
        long downloadId = intent.getLongExtra(StringDecoder.decode("", ""), 0);
        // A zero id counts as missing because 0 is the default that getLongExtra returns when the
        // extra is absent.
        if (TextUtils.isEmpty(jumpUrl) || downloadId == 0) {
            Logger2.getInstance().reportWarning(StringDecoder.decode("", ""));
            DownloadAppUtils.finishActivity(this);
            return;
        }
        boolean isCreative = intent.getBooleanExtra(StringDecoder.decode("", ""), false);
        String creativeUrl = intent.getStringExtra(StringDecoder.decode("", ""));
        if (isCreative & !TextUtils.isEmpty(creativeUrl)) {
            DownloadLauncher.launchDownloadWithUrl(this,jumpUrl, downloadId, creativeUrl, true);
            DownloadAppUtils.finishActivity(this);
            return;
        }
        // Only the value 1 passes true to launchDownload and leaves the activity open; any other
        // value, or a missing key (default 0), finishes right away.
        int backToAd = DownloadSdk.getSettings().optInt(StringDecoder.decode("", ""), 0);
        boolean launchCreative = backToAd == 1;
        DownloadLauncher.launchDownload(this, jumpUrl, downloadId, launchCreative);
        if (backToAd != 1) {
            DownloadAppUtils.finishActivity(this);
        }
    }
}
