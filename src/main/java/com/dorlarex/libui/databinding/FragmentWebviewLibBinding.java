/*
 * View binding for the fragment_webview_lib layout. It inflates or accepts a view tree, resolves
 * six views by id, and keeps them in final fields beside the LinearLayout root. bind checks the
 * ids in turn and throws at the first absent one. A binding is therefore only built when every
 * field can be set non-null.
 */
package com.dorlarex.libui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.libui.R;

public final class FragmentWebviewLibBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout myTitle;

    @NonNull
    public final LinearLayout noInternetLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvReload;

    @NonNull
    public final WebView webView;

    /**
     * Private, so bind is the only way to build one, and it runs only after every view has been
     * found.
     */
    private FragmentWebviewLibBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout myTitle,
            @NonNull LinearLayout noInternetLayout, @NonNull ProgressBar progressBar, @NonNull TextView title,
            @NonNull TextView tvReload, @NonNull WebView webView) {
        this.rootView = rootView;
        this.myTitle = myTitle;
        this.noInternetLayout = noInternetLayout;
        this.progressBar = progressBar;
        this.title = title;
        this.tvReload = tvReload;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout's own root; a non-null parent is
        // required when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_webview_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewLibBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so the code after it can still read the last id
        // tried.
        int id;
        missingId: {
            id = R.id.my_title;
            ConstraintLayout myTitle = rootView.findViewById(id);
            if (myTitle == null) {
                break missingId;
            }

            // findViewById searches the whole tree under rootView, including the root itself, so
            // each view may sit at any depth.
            id = R.id.no_internet_layout;
            LinearLayout noInternetLayout = rootView.findViewById(id);
            if (noInternetLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_reload;
            TextView tvReload = rootView.findViewById(id);
            if (tvReload == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentWebviewLibBinding((LinearLayout) rootView, myTitle, noInternetLayout, progressBar,
                    title, tvReload, webView);
        }
        // Reached only by a break; a missing tv_reload, for example, is reported by its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
