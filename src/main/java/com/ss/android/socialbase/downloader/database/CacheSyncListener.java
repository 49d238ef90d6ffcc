package com.ss.android.socialbase.downloader.database;

import java.util.HashMap;

public interface CacheSyncListener {
    void onCacheSynced(HashMap arg0, HashMap arg1);
}
