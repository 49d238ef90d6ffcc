/*
 * Parses the link into a view intent and asks PackageUtils whether any activity resolves it,
 * without starting anything.
 */
package com.ss.android.downloadlib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Whether an app link can be opened on this device. */
public class OpenAppUtils {
    public static boolean isPackageAvailable(Context context, String url) {
        // A null context or an empty link gives false.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return PackageUtils.canResolveIntent(context, intent);
    }
}
