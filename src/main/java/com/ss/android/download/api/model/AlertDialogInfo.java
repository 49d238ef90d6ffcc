/*
 * Builder creates the info with its context, its setters fill the public fields, and build returns
 * that same instance. DefaultDialogFactory reads these fields to build a platform AlertDialog.
 * Only context is final; every other field stays public and writable after build.
 */
package com.ss.android.download.api.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

/** A dialog the ad layer asks the host to show: texts, icon and the buttons' listener. */
public class AlertDialogInfo {
    public final Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    /**
     * Defaults to true, so the dialog can be dismissed with the back key unless
     * setCancelable(false) is called.
     */
    public boolean cancelable = true;
    public Drawable icon;
    /**
     * When null, DefaultDialogFactory adds no buttons at all.
     */
    public DialogListener listener;
    public int type;

    /**
     * Private, so instances come only from Builder, which is the only place the context can be
     * set.
     */
    private AlertDialogInfo(Context context) {
        this.context = context;
    }

    /**
     * Each callback gets the dialog itself, so the listener can dismiss it.
     */
    public interface DialogListener {
        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }

    public static class Builder {
        private final AlertDialogInfo info;

        public Builder(Context context) {
            info = new AlertDialogInfo(context);
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            info.message = message;
            return this;
        }

        public Builder setPositiveText(String text) {
            info.positiveText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            info.negativeText = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            info.cancelable = cancelable;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            info.icon = icon;
            return this;
        }

        public Builder setListener(DialogListener listener) {
            info.listener = listener;
            return this;
        }

        public Builder setType(int type) {
            info.type = type;
            return this;
        }

        public AlertDialogInfo build() {
            return info;
        }
    }
}
