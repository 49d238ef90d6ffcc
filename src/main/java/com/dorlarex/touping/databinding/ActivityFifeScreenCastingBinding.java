/*
 * Binds the activity_fife_screen_casting layout, whose root is a LinearLayout, so getRoot and the
 * constructor take that type. The FrameLayout field fragment is one of five children that bind
 * resolves, in order, from the root handed over by inflate. A null lookup ends bind with a
 * NullPointerException naming the first absent id; otherwise every field holds a found view.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class ActivityFifeScreenCastingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final FrameLayout fragment;

    @NonNull
    public final ConstraintLayout myTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View view;

    private ActivityFifeScreenCastingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backImg, @NonNull FrameLayout fragment,
            @NonNull ConstraintLayout myTitle, @NonNull TextView title, @NonNull View view) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.fragment = fragment;
        this.myTitle = myTitle;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFifeScreenCastingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach; the caller must add
        // getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFifeScreenCastingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fife_screen_casting, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFifeScreenCastingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back_img;
            ImageView backImg = rootView.findViewById(id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.fragment;
            FrameLayout fragment = rootView.findViewById(id);
            if (fragment == null) {
                break missingId;
            }

            id = R.id.my_title;
            ConstraintLayout myTitle = rootView.findViewById(id);
            if (myTitle == null) {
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

            // The LinearLayout cast matches getRoot's return type; binding a root of another class
            // throws ClassCastException here.
            return new ActivityFifeScreenCastingBinding((LinearLayout) rootView, backImg, fragment,
                    myTitle, title, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName converts the last assigned id into its full resource name for the
        // message.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
