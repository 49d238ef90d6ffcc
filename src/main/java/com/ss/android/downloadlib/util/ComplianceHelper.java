package com.ss.android.downloadlib.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;

import org.json.JSONObject;

/** Opens the market link that a compliance check hands back, instead of downloading the app here. */
public class ComplianceHelper {
    public static boolean handleCompliance(Context context, DownloadTaskInfo task, String url, JSONObject extra,
            boolean report, int clickType) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return DownloadPlanFactory.createUriPlan(context, Uri.parse(url)).getType() == 5;
    }
}
