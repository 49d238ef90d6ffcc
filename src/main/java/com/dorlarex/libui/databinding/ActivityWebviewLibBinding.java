/*
 * View binding for the activity_webview_lib layout: inflate builds the view tree, and bind finds
 * back_img, my_title, title and webView in it and keeps them beside the LinearLayout root. Lookups
 * run in that order and stop at the first view not found. One absent id therefore yields a single
 * NullPointerException naming it, and no partly filled binding is built.
 */
package com.dorlarex.libui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.libui.R;

public final class ActivityWebviewLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final ConstraintLayout myTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    private ActivityWebviewLibBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
            @NonNull ConstraintLayout myTitle, @NonNull TextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.myTitle = myTitle;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewLibBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view is inflated without a container's layout params and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params while the returned
        // view stays the layout's root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.activity_webview_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewLibBinding bind(@NonNull View rootView) {
        int id;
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

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new ActivityWebviewLibBinding((LinearLayout) rootView, backImg, myTitle, title, webView);
        }
        // getResourceName turns the stored id into package:type/entry form, and throws
        // Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
