package com.ss.android.socialbase.appdownloader.depend;

import android.app.Activity;

import com.ss.android.socialbase.appdownloader.api.DialogBuilder;

/** The host's settings of the app downloader. */
public interface AppConfig {
    /** A dialog builder of the host's own, or null for the default one. */
    DialogBuilder createDialogBuilder(Activity activity);

    /** Whether network changes may resume downloads. */
    boolean isEnabled();
}
