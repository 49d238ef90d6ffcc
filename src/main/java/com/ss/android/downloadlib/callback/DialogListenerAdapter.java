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
        if (DialogBuilder.getNegativeListener(owner) != null) {
            DialogBuilder.getNegativeListener(owner).onClick(dialog, -2);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (DialogBuilder.getCancelListener(owner) != null && dialog != null) {
            DialogBuilder.getCancelListener(owner).onCancel(dialog);
        }
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        if (DialogBuilder.getPositiveListener(owner) != null) {
            DialogBuilder.getPositiveListener(owner).onClick(dialog, -1);
        }
    }
}
