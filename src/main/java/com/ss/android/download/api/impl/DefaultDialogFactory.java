/*
 * showToast shows a platform Toast. showAlertDialog builds an AlertDialog from the fields of an
 * AlertDialogInfo, shows it and returns it.
 */
package com.ss.android.download.api.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.ss.android.download.api.config.DialogFactory;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.AlertDialogInfo;

/** The ad layer's dialogs and tips in the platform's own style, when the host gives no factory. */
public class DefaultDialogFactory implements DialogFactory {

    @Override
    public void showToast(int type, Context context, DownloadModel model, String message, Drawable icon, int duration) {
        // A null context or an empty message shows nothing at all.
        if (context != null && !TextUtils.isEmpty(message)) {
            // Only a duration of 1 maps to LENGTH_LONG; for example 0, 2 or -1 all give
            // LENGTH_SHORT.
            Toast.makeText(context, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Dialog showAlertDialog(final AlertDialogInfo info) {
        // Returns null when there is no info or no context, so callers must check the result
        // before they use it.
        if (info == null || info.context == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(info.context)
                .setTitle(info.title)
                .setMessage(info.message)
                .setIcon(info.icon)
                .setCancelable(info.cancelable);
        // Without a listener the dialog gets no buttons and no cancel hook, and positiveText and
        // negativeText are not used.
        if (info.listener != null) {
            builder.setPositiveButton(info.positiveText, (dialog, which) -> info.listener.onPositiveClick(dialog))
                    .setNegativeButton(info.negativeText, (dialog, which) -> info.listener.onNegativeClick(dialog))
                    .setOnCancelListener(dialog -> info.listener.onCancel(dialog));
        }
        AlertDialog dialog = builder.create();
        // The dialog is already showing when it is returned; callers only need to dismiss it.
        dialog.show();
        return dialog;
    }
}
