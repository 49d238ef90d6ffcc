package com.ss.android.download.api.download;

import com.ss.android.downloadad.api.download.AdDownloadEventConfig;

/** Stands where no event configuration was given for a task, so callers can tell it from a real one. */
public class EmptyDownloadEventConfig extends AdDownloadEventConfig {
}
