/*
 * Declares a callback given an int that returns a boolean.
 */
package com.ss.android.socialbase.downloader.dispatch;

public interface ProgressCallback {
    boolean onProgress(int arg0);
}
