/*
 * Gives the engine a dialog builder for each activity and wraps built dialogs so the engine can
 * show them and ask whether they show; it reports itself always enabled.
 */
package com.ss.android.downloadlib.callback;

import android.app.Activity;
import android.app.Dialog;

import com.ss.android.socialbase.appdownloader.api.DownloadDialog;
import com.ss.android.socialbase.appdownloader.depend.AppConfig;

/** The engine's dialogs, built on the ad layer's dialog factory. */
public class AppDialogFactory implements AppConfig {
    private static final String TAG = "AppDialogFactory";

    public static String getTag() {
        return TAG;
    }

    @Override
    public com.ss.android.socialbase.appdownloader.api.DialogBuilder createDialogBuilder(Activity activity) {
        // The ad layer's builder, given this config and the activity.
        return new DialogBuilder(this, activity);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /** A dialog as the engine sees it. */
    public static class DialogWrapper implements DownloadDialog {
        private final Dialog dialog;

        public DialogWrapper(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public boolean isShowing() {
            // A null dialog counts as not showing.
            return dialog != null && dialog.isShowing();
        }

        @Override
        public void show() {
            // Showing a null dialog does nothing.
            if (dialog != null) {
                dialog.show();
            }
        }
    }
}
