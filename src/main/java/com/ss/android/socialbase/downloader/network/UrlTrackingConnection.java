/*
 * A connection that can report the URL it finally fetched.
 */
package com.ss.android.socialbase.downloader.network;

public interface UrlTrackingConnection {
    String getFinalUrl();
}
