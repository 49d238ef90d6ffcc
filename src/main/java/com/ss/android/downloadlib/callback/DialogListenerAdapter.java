/*
 * Turns the SDK's alert callbacks into standard DialogInterface listener calls, passing
 * BUTTON_NEGATIVE or BUTTON_POSITIVE as the button id. It reads the listeners from its
 * DialogBuilder at each event and skips any that are null.
 */
package com.ss.android.downloadlib.callback;

import android.content.DialogInterface;

import com.ss.android.download.api.model.AlertDialogInfo;

class DialogListenerAdapter implements AlertDialogInfo.DialogListener {
    public final DialogBuilder owner;

    public DialogListenerAdapter(DialogBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onNegativeClick(DialogInterface dialog) {
        if (owner.negativeListener != null) {
            owner.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel with a null dialog is dropped, while button clicks forward the dialog even when
        // it is null.
        if (owner.cancelListener != null && dialog != null) {
            owner.cancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        if (owner.positiveListener != null) {
            owner.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
