package com.ss.android.downloadlib.addownload.cleanup;

/** Marks a download whose storage dialog the host showed, until the download starts again. */
public interface SpaceDialogCallback {
}
