/*
 * Declares a hook that takes an Intent and returns a boolean.
 */
package com.ss.android.socialbase.downloader.depend;

import android.content.Intent;

public interface NotificationCallback {
    boolean handleIntent(Intent intent);
}
