/*
 * Gives typed access to the back image, title bar, title text and view children of the
 * activity_casting_help layout, whose root is a ConstraintLayout. inflate creates the tree and
 * forwards its root to bind. bind resolves the four ids in order and builds the binding only when
 * all are found; otherwise it throws a NullPointerException carrying the missing id's resource
 * name.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class ActivityCastingHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ConstraintLayout myTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View view;

    private ActivityCastingHelpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backImg, @NonNull ConstraintLayout myTitle, @NonNull TextView title,
            @NonNull View view) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.myTitle = myTitle;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCastingHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is not in any view hierarchy until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCastingHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so its layout params can apply to the root; attaching is left to
        // addView, so bind gets the inflated root and not parent.
        View root = inflater.inflate(R.layout.activity_casting_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCastingHelpBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still naming that view; reaching the return means
        // all four views exist.
        missingId: {
            id = R.id.back_img;
            ImageView backImg = rootView.findViewById(id);
            if (backImg == null) {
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

            return new ActivityCastingHelpBinding((ConstraintLayout) rootView, backImg, myTitle,
                    title, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by the resource name, for example one ending
        // in id/title if that lookup failed.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
