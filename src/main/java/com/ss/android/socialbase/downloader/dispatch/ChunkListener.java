/*
 * Declares a callback, onSplit, that receives two long values.
 */
package com.ss.android.socialbase.downloader.dispatch;

public interface ChunkListener {
    void onSplit(long arg0, long arg1);
}
