/*
 * Wraps the views of the activity_cancel_account_lib layout so callers reach each child through a
 * typed final field instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up nine child ids in a fixed order and passes them, with the
 * cast root, to the private constructor. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException naming its resource, so a returned binding has every field set.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class ActivityCancelAccountLibBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final TextView cacheSize;

    @NonNull
    public final TextView cancelAccount;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView clean;

    @NonNull
    public final ConstraintLayout myTitle;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    /**
     * Declared as plain View, so any view class carrying the id view satisfies bind.
     */
    @NonNull
    public final View view;

    private ActivityCancelAccountLibBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backImg, @NonNull TextView cacheSize, @NonNull TextView cancelAccount,
            @NonNull CardView cardView, @NonNull TextView clean,
            @NonNull ConstraintLayout myTitle, @NonNull TextView text, @NonNull TextView title,
            @NonNull View view) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.cacheSize = cacheSize;
        this.cancelAccount = cancelAccount;
        this.cardView = cardView;
        this.clean = clean;
        this.myTitle = myTitle;
        this.text = text;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCancelAccountLibBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelAccountLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than parent, which bind
        // needs, so attaching is done separately below. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_cancel_account_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCancelAccountLibBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that after a break it still holds the first id that
        // was not found; findViewById searches rootView itself and all its descendants.
        missingId: {
            id = R.id.back_img;
            ImageView backImg = rootView.findViewById(id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.cache_size;
            TextView cacheSize = rootView.findViewById(id);
            if (cacheSize == null) {
                break missingId;
            }

            id = R.id.cancel_account;
            TextView cancelAccount = rootView.findViewById(id);
            if (cancelAccount == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.clean;
            TextView clean = rootView.findViewById(id);
            if (clean == null) {
                break missingId;
            }

            id = R.id.my_title;
            ConstraintLayout myTitle = rootView.findViewById(id);
            if (myTitle == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; binding any other root
            // type throws ClassCastException here, after all lookups have succeeded.
            return new ActivityCancelAccountLibBinding((ConstraintLayout) rootView, backImg,
                    cacheSize, cancelAccount, cardView, clean, myTitle, text, title, view);
        }
        // getResourceName turns the id into its package:type/entry form, so a failed cache_size
        // lookup gives a name ending in id/cache_size, which is appended to the decoded prefix as
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
