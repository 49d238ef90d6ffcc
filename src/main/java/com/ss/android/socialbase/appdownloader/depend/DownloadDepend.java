package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** The host's part in the download notifications. */
public interface DownloadDepend {
    NotificationCompat.Builder newNotificationBuilder(Context context, String channelId);
}
