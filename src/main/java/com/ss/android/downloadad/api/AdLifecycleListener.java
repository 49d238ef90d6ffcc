package com.ss.android.downloadad.api;

/** Told when the app goes to the background or comes back, to clean up stale download records. */
public interface AdLifecycleListener {
    void scheduleCacheClean(int triggerSource);
}
