package com.ss.android.downloadlib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

/** The market and install-guide steps that the delegate activity runs for the ad SDK. */
public class DelegateActionHelper {
    private static final String MARKET_DETAILS = "market://details?id=";

    /** The app's page in any market. */
    public static void handleName(Activity activity, String packageName, long adId) {
        handleData(activity, packageName, adId, null);
    }

    /** The app's page in the given market app, or in any market. */
    public static void handleData(Activity activity, String packageName, long adId, String marketPackage) {
        openMarket(activity, packageName, marketPackage, null);
    }

    /** As handleData, with the extras that the market expects. */
    public static void handleJsonExtra(Activity activity, String packageName, long adId, String marketPackage,
            String extras) {
        openMarket(activity, packageName, marketPackage, extras);
    }

    /** The install guide's link, once the download completed. */
    public static void handleCompleteAction(Activity activity, String url, long adId, String type) {
        DownloadLauncher.open(activity, url);
    }

    private static void openMarket(Activity activity, String packageName, String marketPackage, String extras) {
        if (activity == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_DETAILS + packageName));
        if (!TextUtils.isEmpty(extras)) {
            try {
                JSONObject json = new JSONObject(extras);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    intent.putExtra(key, json.optString(key));
                }
            } catch (Exception ignored) {
            }
        }
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
            if (!PackageUtils.canResolveIntent(activity, intent)) {
                intent.setPackage(null);
            }
        }
        if (PackageUtils.canResolveIntent(activity, intent)) {
            activity.startActivity(intent);
        }
    }
}
