/*
 * Callbacks for a service connecting with its IBinder, and for it disconnecting.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.os.IBinder;

public interface ServiceListener {
    void onServiceConnected(IBinder arg0);
    void onServiceDisconnected();
}
