/*
 * Binds the app_ops_dialog layout: its four text views, a LinearLayout and the ConstraintLayout
 * root. bind, reached directly or through inflate, looks up five child ids in order and throws a
 * NullPointerException naming the first one it cannot find. Unlike the other children, rootLayout
 * is not looked up; it is the root itself, so rootLayout and getRoot() return the same object.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class AppOpsDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final LinearLayout dataPlanMonthSelLayout;

    @NonNull
    public final TextView description;

    /**
     * Same instance as rootView; bind assigns it from the cast root, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView text;

    private AppOpsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull TextView confirmButton, @NonNull LinearLayout dataPlanMonthSelLayout,
            @NonNull TextView description, @NonNull ConstraintLayout rootLayout,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirmButton = confirmButton;
        this.dataPlanMonthSelLayout = dataPlanMonthSelLayout;
        this.description = description;
        this.rootLayout = rootLayout;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppOpsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppOpsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the dialog root; the caller's flag
        // decides addView separately, and a true flag with a null parent throws.
        View root = inflater.inflate(R.layout.app_ops_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppOpsDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.data_plan_month_sel_layout;
            LinearLayout dataPlanMonthSelLayout = rootView.findViewById(id);
            if (dataPlanMonthSelLayout == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            // The root's id is not checked; the cast alone supplies rootLayout, so a root that is
            // not a ConstraintLayout throws ClassCastException here, after four lookups have
            // succeeded.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // rootView is cast again for the rootView parameter, so both constructor arguments
            // refer to the same view.
            return new AppOpsDialogBinding((ConstraintLayout) rootView, cancel, confirmButton,
                    dataPlanMonthSelLayout, description, rootLayout, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The decoded prefix plus the name from getResourceName, for example one ending in
        // id/confirm_button if that view is missing.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
