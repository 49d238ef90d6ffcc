package com.ss.android.downloadlib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens a market's own link for an ad's app. */
public class DownloadLauncher {
    public static boolean launchDownload(Activity activity, String jumpUrl, long adId, boolean keepActivity) {
        return open(activity, jumpUrl);
    }

    /** The market link first; the creative's page when the market is not there. */
    public static boolean launchDownloadWithUrl(Activity activity, String jumpUrl, long adId, String creativeUrl,
            boolean fallback) {
        return open(activity, jumpUrl) || (fallback && open(activity, creativeUrl));
    }

    static boolean open(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!PackageUtils.canResolveIntent(activity, intent)) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
