/*
 * Each plan method builds a view or launch intent, starts it when something resolves it, and
 * returns a DownloadPlan of type, result code and the link or package. Code 0 means started; types
 * 1/2 (link), 3/4 (package) and 5/6 (market URI) stand for started and failed, and 7 for an
 * installed app that opened. createAdPlan and createInstalledPlan combine the simpler plans.
 */
package com.ss.android.downloadlib.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.download.api.util.MarketUriUtils;
import com.ss.android.downloadad.api.model.AdEntry;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.DownloadPlan;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskInfo;

/** Opens the app of an ad, by its link, its package or its market page, and tells what came of it. */
public class DownloadPlanFactory {
    /** No activity takes the link or the package. */
    private static final int CODE_NOT_FOUND = 1;
    /** Starting the activity failed. */
    private static final int CODE_START_FAILED = 2;
    private static final String MARKET_DETAILS = "market://details?id=";

    public static DownloadPlan createUrlPlan(String openUrl, AdEntry entry) {
        if (TextUtils.isEmpty(openUrl)) {
            // An empty link fails as not found without starting anything.
            return new DownloadPlan(2, CODE_NOT_FOUND, null);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
        int code = start(DownloadSdk.getContext(), intent);
        // Example: a link no activity resolves gives start() code 1 and so DownloadPlan(2, 1,
        // openUrl).
        return code == 0 ? new DownloadPlan(1, 0, openUrl) : new DownloadPlan(2, code, openUrl);
    }

    public static DownloadPlan createPackagePlan(Context context, String packageName, AdEntry entry) {
        Intent intent = PackageUtils.getLaunchIntent(context, packageName);
        if (intent == null) {
            return new DownloadPlan(4, CODE_NOT_FOUND, packageName);
        }
        int code = start(context, intent);
        return code == 0 ? new DownloadPlan(3, 0, packageName) : new DownloadPlan(4, code, packageName);
    }

    /** The link first, then the package. */
    public static DownloadPlan createAdPlan(AdEntry entry, String openUrl, String packageName) {
        DownloadPlan plan = createUrlPlan(openUrl, entry);
        // A started link wins; the package is tried only when the link failed.
        if (plan.getType() == 1) {
            return plan;
        }
        DownloadPlan byPackage = createPackagePlan(DownloadSdk.getContext(), packageName, entry);
        // If the package fails too, the link's plan is returned with the link's failure code.
        return byPackage.getType() == 3 ? byPackage : plan;
    }

    /** An installed app is opened; one that is not installed is looked up in the market. */
    public static DownloadPlan createInstalledPlan(Context context, DownloadTaskInfo taskInfo, String packageName) {
        if (PackageUtils.isPackageInstalled(context, packageName)) {
            DownloadPlan plan = createPackagePlan(context, packageName, taskInfo);
            // A successful launch is reported as type 7 instead of 3; a failed one keeps its
            // type-4 plan.
            return plan.getType() == 3 ? new DownloadPlan(7, 0, packageName) : plan;
        }
        return create(context, taskInfo, packageName);
    }

    public static DownloadPlan createUriPlan(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        int code = start(context, intent);
        // The package read from the URI is carried whether or not the start worked.
        return new DownloadPlan(code == 0 ? 5 : 6, code, MarketUriUtils.getPackageName(uri));
    }

    public static DownloadPlan create(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            // An empty package gives a failed market plan with code 1.
            return new DownloadPlan(6, CODE_NOT_FOUND, null);
        }
        return createUriPlan(context, Uri.parse(MARKET_DETAILS + packageName));
    }

    public static DownloadPlan create(Context context, DownloadTaskInfo taskInfo, String packageName) {
        // taskInfo is not used; only the package decides.
        return create(context, packageName);
    }

    public static boolean openAppPackage(Context context, String packageName) {
        Intent intent = PackageUtils.getLaunchIntent(context, packageName);
        return intent != null && start(context, intent) == 0;
    }

    private static int start(Context context, Intent intent) {
        // A null context or an intent nothing resolves gives code 1 before any start is tried.
        if (context == null || !PackageUtils.canResolveIntent(context, intent)) {
            return CODE_NOT_FOUND;
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return 0;
        } catch (ActivityNotFoundException | SecurityException e) {
            return CODE_START_FAILED;
        }
    }
}
