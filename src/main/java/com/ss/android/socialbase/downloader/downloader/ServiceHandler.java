/*
 * An empty interface with no methods, so any class can implement it.
 */
package com.ss.android.socialbase.downloader.downloader;

public interface ServiceHandler {
}
