package com.ss.android.socialbase.downloader.constants;

/** What to do with a task whose id is already downloading: none, run after it, or replace it. */
public enum EnqueueType {
    ENQUEUE_NONE, ENQUEUE_HEAD, ENQUEUE_TAIL
}
