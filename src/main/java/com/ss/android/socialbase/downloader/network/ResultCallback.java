/*
 * Receives a result as a map from string keys to string values.
 */
package com.ss.android.socialbase.downloader.network;

public interface ResultCallback {
    void onResult(java.util.Map<String, String> arg0);
}
