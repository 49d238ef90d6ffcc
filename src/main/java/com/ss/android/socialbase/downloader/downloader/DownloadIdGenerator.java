/*
 * Declares a method that turns two strings into an int.
 */
package com.ss.android.socialbase.downloader.downloader;

public interface DownloadIdGenerator {
    int generate(String arg0, String arg1);
}
