/*
 * View binding for the activity_main_audit layout. It inflates the layout or takes an existing
 * root, finds the content_frame and radioLayout frames, and keeps them beside the LinearLayout
 * root. bind fails as a whole if either view is absent, so a built binding has every field set.
 */
package com.dorlarex.libui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.libui.R;

public final class ActivityMainAuditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout radioLayout;

    private ActivityMainAuditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentFrame,
            @NonNull FrameLayout radioLayout) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.radioLayout = radioLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so that bind receives the layout's own root; addView then
        // attaches it, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main_audit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainAuditBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first view not
        // found, which the error message reports.
        missingId: {
            id = R.id.content_frame;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.radioLayout;
            FrameLayout radioLayout = rootView.findViewById(id);
            if (radioLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new ActivityMainAuditBinding((LinearLayout) rootView, contentFrame, radioLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
