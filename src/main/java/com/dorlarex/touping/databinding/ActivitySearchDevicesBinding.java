/*
 * Holds typed references to the eleven child views of activity_search_devices, among them a
 * ListView, a SwipeRefreshLayout and three LinearLayout sections, plus its ConstraintLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up each id in a fixed order,
 * from back_img to view, and calls the private constructor only after all eleven are non-null. The
 * first null lookup makes bind throw a NullPointerException whose message ends with that id's
 * resource name, so no partly filled binding is returned.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class ActivitySearchDevicesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout deviceLayout;

    @NonNull
    public final ListView lvDevices;

    @NonNull
    public final ConstraintLayout myTitle;

    @NonNull
    public final LinearLayout notDeviceLayout;

    @NonNull
    public final ImageView searchDeviceIcon;

    @NonNull
    public final LinearLayout searchDeviceLayout;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    @NonNull
    public final TextView title;

    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, which reaches this call only when every argument
     * is non-null.
     */
    private ActivitySearchDevicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView backImg, @NonNull FrameLayout container,
            @NonNull LinearLayout deviceLayout, @NonNull ListView lvDevices,
            @NonNull ConstraintLayout myTitle, @NonNull LinearLayout notDeviceLayout,
            @NonNull ImageView searchDeviceIcon, @NonNull LinearLayout searchDeviceLayout,
            @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView title, @NonNull View view) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.container = container;
        this.deviceLayout = deviceLayout;
        this.lvDevices = lvDevices;
        this.myTitle = myTitle;
        this.notDeviceLayout = notDeviceLayout;
        this.searchDeviceIcon = searchDeviceIcon;
        this.searchDeviceLayout = searchDeviceLayout;
        this.srlRefresh = srlRefresh;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's root; passing true here
        // would return parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_search_devices, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchDevicesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed lookup jump to the shared throw, with id holding the
        // most recent id tried.
        missingId: {
            id = R.id.back_img;
            ImageView backImg = rootView.findViewById(id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.deviceLayout;
            LinearLayout deviceLayout = rootView.findViewById(id);
            if (deviceLayout == null) {
                break missingId;
            }

            id = R.id.lvDevices;
            ListView lvDevices = rootView.findViewById(id);
            if (lvDevices == null) {
                break missingId;
            }

            id = R.id.my_title;
            ConstraintLayout myTitle = rootView.findViewById(id);
            if (myTitle == null) {
                break missingId;
            }

            id = R.id.notDeviceLayout;
            LinearLayout notDeviceLayout = rootView.findViewById(id);
            if (notDeviceLayout == null) {
                break missingId;
            }

            id = R.id.searchDeviceIcon;
            ImageView searchDeviceIcon = rootView.findViewById(id);
            if (searchDeviceIcon == null) {
                break missingId;
            }

            id = R.id.searchDeviceLayout;
            LinearLayout searchDeviceLayout = rootView.findViewById(id);
            if (searchDeviceLayout == null) {
                break missingId;
            }

            id = R.id.srlRefresh;
            // findViewById's generic result is converted to SwipeRefreshLayout at this assignment,
            // so a layout that declares another class under srlRefresh fails with
            // ClassCastException rather than the missing-id exception.
            SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
            if (srlRefresh == null) {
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

            // The root cast needs a ConstraintLayout root, and the arguments must follow the order
            // of the constructor's twelve parameters.
            return new ActivitySearchDevicesBinding((ConstraintLayout) rootView, backImg, container,
                    deviceLayout, lvDevices, myTitle, notDeviceLayout, searchDeviceIcon,
                    searchDeviceLayout, srlRefresh, title, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if searchDeviceIcon is absent, id still holds R.id.searchDeviceIcon and the
        // message ends with id/searchDeviceIcon.
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
