/*
 * Collects the texts and callbacks of an interceptor's dialog through chained setters and turns
 * them into an AlertDialog in build(). A flag shared by the button listeners and the dismiss
 * listener tells a button answer from any other way of leaving, so onCancel runs only when neither
 * button was pressed.
 */
package com.ss.android.downloadlib.addownload.store;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * The interceptors' dialog: the confirm button goes on, leaving it any other way cancels, and an optional second
 * button deletes. A delegate activity that shows it ends with it.
 */
public class AlertDialogBuilder {

    public static class Builder {
        private final Context context;
        /**
         * True by default, so the back key may close the dialog; that ends in onCancel through the
         * dismiss listener.
         */
        private boolean cancelable = true;
        private String title;
        private String message;
        private String confirmText;
        /**
         * The second button is added only when this text is non-empty and a secondary action is
         * set.
         */
        private String secondaryText;
        private ContinueCallback primaryAction;
        private DeleteCallback secondaryAction;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }

        public Builder setPrimaryAction(ContinueCallback action) {
            this.primaryAction = action;
            return this;
        }

        public Builder setSecondaryAction(DeleteCallback action) {
            this.secondaryAction = action;
            return this;
        }

        public Dialog build() {
            // A one-element array so the lambdas can set it; it stays false unless a button was
            // pressed.
            final boolean[] answered = {false};
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(confirmText, (dialog, which) -> {
                        // Set before the callback so the dismiss that follows the click does not
                        // also call onCancel.
                        answered[0] = true;
                        if (primaryAction != null) {
                            primaryAction.onContinue();
                        }
                    });
            if (secondaryAction != null && !TextUtils.isEmpty(secondaryText)) {
                builder.setNeutralButton(secondaryText, (dialog, which) -> {
                    answered[0] = true;
                    secondaryAction.delete();
                });
            }
            AlertDialog dialog = builder.create();
            // Runs however the dialog closes, buttons included, hence the answered check.
            dialog.setOnDismissListener(d -> {
                if (!answered[0] && primaryAction != null) {
                    primaryAction.onCancel();
                }
                // Finishes a hosting activity that is not already finishing, so a delegate
                // activity does not outlive its dialog.
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    ((Activity) context).finish();
                }
            });
            return dialog;
        }
    }
}
