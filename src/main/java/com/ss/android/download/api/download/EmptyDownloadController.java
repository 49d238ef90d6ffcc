package com.ss.android.download.api.download;

import com.ss.android.downloadad.api.download.AdDownloadController;

/** Stands where no controller was given for a task, so callers can tell it from a real one. */
public class EmptyDownloadController extends AdDownloadController {
}
