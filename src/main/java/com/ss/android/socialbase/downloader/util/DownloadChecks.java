/*
 * Checks a per-download setting to decide on resuming, and both methods work the same way: a null
 * info gives false, and otherwise the result comes from the DownloadConfig for that download's id.
 */
package com.ss.android.socialbase.downloader.util;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

/**
 * Utility class for downloads.
 */

public class DownloadChecks {
	public static boolean isResumable(DownloadInfo info) {
		if (info == null)
			return false;

		DownloadConfig config =
				DownloadConfig.obtain(info.getId());

		// True only when the option read from this config equals exactly 1; any other value gives
		// false.
		if (config.optInt(StringDecoder.decode("", "")) == 1) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean canResume(DownloadInfo info) {
		if (info == null)
			return false;

		DownloadConfig config =
				DownloadConfig.obtain(info.getId());

		// Same test as isResumable: the option must equal exactly 1.
		if (config.optInt(StringDecoder.decode("", "")) == 1) {
			return true;
		} else {
			return false;
		}
	}
}
