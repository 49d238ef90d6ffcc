package com.syraria;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import text.StringResolver;

/**
 * Starts the stats beacon: the connectivity receiver that caches network changes, and one upload of the cache with
 * the battery state when the upload timer is due.
 */
public class SdkDataReporter {
    /** Whether the Wi-Fi's SSID and BSSID go into the connectivity lines. */
    public static boolean sendStatsEnabled;

    private static final long UPLOAD_INTERVAL_SECONDS = 24 * 60 * 60;

    public static void start(Context context) {
        Context app = context.getApplicationContext();
        NetworkProbe.appContext = app;
        ContextCompat.registerReceiver(app, new NetworkChangeReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        UploadTimer timer = new UploadTimer(app);
        if (timer.isDue(StringResolver.decode("", ""))) {
            timer.recordInterval(UPLOAD_INTERVAL_SECONDS);
            AppExecutors.submit(new CacheUploadTask(app));
        }
    }
}
