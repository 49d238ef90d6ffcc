/*
 * Collects the title, message, cancelable flag, button labels and three listeners for a download
 * alert, then passes them to the SDK's default dialog factory through showAlertDialog. The setters
 * put text into an AlertDialogInfo.Builder and keep the listeners in package-visible fields.
 * create() attaches a DialogListenerAdapter that reads those fields when each dialog event
 * arrives. Labels and text must be set before create(), because that is when the info is built.
 */
package com.ss.android.downloadlib.callback;

import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.download.api.model.AlertDialogInfo;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.util.LogUtils;
import com.ss.android.socialbase.appdownloader.api.DownloadDialog;

import codec.StringDecoder;

class DialogBuilder implements com.ss.android.socialbase.appdownloader.api.DialogBuilder {
    public final Context context;
    public final AppDialogFactory outer;
    /**
     * One builder per instance; every setter writes into it and create() calls build() on it once.
     */
    private AlertDialogInfo.Builder builder;
    /**
     * Package-visible so DialogListenerAdapter can read them when events arrive; a null field
     * means that event is ignored.
     */
    DialogInterface.OnCancelListener cancelListener;
    DialogInterface.OnClickListener negativeListener;
    DialogInterface.OnClickListener positiveListener;

    public DialogBuilder(AppDialogFactory outer, Context context) {
        this.outer = outer;
        this.context = context;
        this.builder = new AlertDialogInfo.Builder(context);
    }

    @Override
    public DialogBuilder setNegativeButton(int messageId, DialogInterface.OnClickListener negativeListener) {
        // The resource id is resolved now against the stored context, so an unknown id throws
        // Resources.NotFoundException here rather than at show time.
        this.builder.setNegativeText(this.context.getResources().getString(messageId));
        this.negativeListener = negativeListener;
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(int messageId, DialogInterface.OnClickListener positiveListener) {
        this.builder.setPositiveText(this.context.getResources().getString(messageId));
        this.positiveListener = positiveListener;
        return this;
    }

    @Override
    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public DialogBuilder setTitle(int messageId) {
        this.builder.setTitle(this.context.getResources().getString(messageId));
        return this;
    }

    @Override
    public DialogBuilder setMessage(String message) {
        // Unlike the title and button setters, the message is taken as a ready string, not a
        // resource id.
        this.builder.setMessage(message);
        return this;
    }

    @Override
    public DialogBuilder setCancelable(boolean cancelable) {
        this.builder.setCancelable(cancelable);
        return this;
    }

    @Override
    public DownloadDialog create() {
        // The adapter holds this builder, not copies of the listeners, so a listener assigned
        // later is still the one called.
        this.builder.setListener(new DialogListenerAdapter(this));
        LogUtils.log(AppDialogFactory.getTag(), StringDecoder.decode("", ""), null);
        this.builder.setType(3);
        // The result of showAlertDialog is wrapped in AppDialogFactory.DialogWrapper so callers
        // get the DownloadDialog interface.
        return new AppDialogFactory.DialogWrapper(DownloadSdk.getDefaultDialogFactory().showAlertDialog(this.builder.build()));
    }
}
