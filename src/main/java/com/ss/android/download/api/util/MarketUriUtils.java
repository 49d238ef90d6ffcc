package com.ss.android.download.api.util;

import android.net.Uri;

/** App-market links: market://details?id=<package>. */
public class MarketUriUtils {
    private static final String SCHEME = "market";
    private static final String PACKAGE_PARAM = "id";

    public static boolean isMarketUri(Uri uri) {
        return uri != null && SCHEME.equalsIgnoreCase(uri.getScheme());
    }

    public static String getPackageName(Uri uri) {
        return uri == null ? null : uri.getQueryParameter(PACKAGE_PARAM);
    }
}
