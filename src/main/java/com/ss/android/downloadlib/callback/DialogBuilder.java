package com.ss.android.downloadlib.callback;

import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.download.api.model.AlertDialogInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.util.LogUtils;
import com.ss.android.socialbase.appdownloader.dialog.DownloadDialog;
import com.ss.android.socialbase.appdownloader.dialog.DownloadDialogBuilder;

import codec.StringDecoder;

class DialogBuilder implements DownloadDialogBuilder {
    public final Context context;
    public final AppDialogFactory outer;
    private AlertDialogInfo.DialogBuilder builder;
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener positiveListener;

    public static DialogInterface.OnClickListener getNegativeListener(DialogBuilder dialogBuilder) {
        return dialogBuilder.negativeListener;
    }

    public static DialogInterface.OnClickListener getPositiveListener(DialogBuilder dialogBuilder) {
        return dialogBuilder.positiveListener;
    }

    public static DialogInterface.OnCancelListener getCancelListener(DialogBuilder dialogBuilder) {
        return dialogBuilder.cancelListener;
    }

    public DialogBuilder(AppDialogFactory outer, Context context) {
        this.outer = outer;
        this.context = context;
        this.builder = new AlertDialogInfo.DialogBuilder(context);
    }

    @Override
    public DownloadDialogBuilder setNegativeButton(int messageId, DialogInterface.OnClickListener negativeListener) {
        this.builder.setNegativeButtonText(this.context.getResources().getString(messageId));
        this.negativeListener = negativeListener;
        return this;
    }

    @Override
    public DownloadDialogBuilder setPositiveButton(int messageId, DialogInterface.OnClickListener positiveListener) {
        this.builder.setPositiveButtonText(this.context.getResources().getString(messageId));
        this.positiveListener = positiveListener;
        return this;
    }

    @Override
    public DownloadDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public DownloadDialogBuilder setTitle(int messageId) {
        this.builder.setTitle(this.context.getResources().getString(messageId));
        return this;
    }

    @Override
    public DownloadDialogBuilder setMessage(String message) {
        this.builder.setMessage(message);
        return this;
    }

    @Override
    public DownloadDialogBuilder setCancelable(boolean allowVisible) {
        this.builder.setCancelable(allowVisible);
        return this;
    }

    @Override
    public DownloadDialog create() {
        this.builder.setDialogListener(new DialogListenerAdapter(this));
        LogUtils.log(AppDialogFactory.getTag(), StringDecoder.decode("", ""), null);
        this.builder.setDialogType(3);
        return new AppDialogFactory.DialogWrapper(DownloadSdk.getUiFactory().createAlertDialog(this.builder.build()));
    }
}
