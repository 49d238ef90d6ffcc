/*
 * Binds the fragment_home layout, whose root is a NestedScrollView, to ten child views, among them
 * a Banner from the com.youth.banner library and two RecyclerViews. inflate builds the tree and
 * hands it to bind. bind looks up each child by id in declaration order and returns the binding
 * only when all ten are found; otherwise it throws a NullPointerException naming the first absent
 * id. The fields are final and set once, so a caller holding the binding keeps the same view
 * references.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as NestedScrollView, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView appSetting;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView fucRecyclerView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout safeCen;

  @NonNull
  public final LinearLayout signalCheck;

  @NonNull
  public final RecyclerView wifiRecyclerView;

  @NonNull
  public final TextView wifiTitle;

  /**
   * Private: bind is the only path that builds an instance, and it passes each view only after its
   * null check.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView appName, @NonNull ImageView appSetting,
      @NonNull Banner banner, @NonNull RecyclerView fucRecyclerView, @NonNull View line,
      @NonNull LinearLayout safeCen, @NonNull LinearLayout signalCheck,
      @NonNull RecyclerView wifiRecyclerView, @NonNull TextView wifiTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appName = appName;
    this.appSetting = appSetting;
    this.banner = banner;
    this.fucRecyclerView = fucRecyclerView;
    this.line = line;
    this.safeCen = safeCen;
    this.signalCheck = signalCheck;
    this.wifiRecyclerView = wifiRecyclerView;
    this.wifiTitle = wifiTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout parameters from the layout file are not applied, and the
   * root stays unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the inflater only borrows parent for layout
    // parameters. The addView below does the attaching and needs parent to be non-null when the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appSetting;
      ImageView appSetting = ViewBindings.findChildViewById(rootView, id);
      if (appSetting == null) {
        break missingId;
      }

      id = R.id.banner;
      // The lookup result is cast to the assignment type, so a view with this id that is not a
      // Banner fails with ClassCastException rather than returning null.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fucRecyclerView;
      RecyclerView fucRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fucRecyclerView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.safeCen;
      LinearLayout safeCen = ViewBindings.findChildViewById(rootView, id);
      if (safeCen == null) {
        break missingId;
      }

      id = R.id.signalCheck;
      LinearLayout signalCheck = ViewBindings.findChildViewById(rootView, id);
      if (signalCheck == null) {
        break missingId;
      }

      id = R.id.wifiRecyclerView;
      RecyclerView wifiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wifiRecyclerView == null) {
        break missingId;
      }

      id = R.id.wifiTitle;
      TextView wifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiTitle == null) {
        break missingId;
      }

      return new FragmentHomeBinding((NestedScrollView) rootView, adContainer, appName, appSetting,
          banner, fucRecyclerView, line, safeCen, signalCheck, wifiRecyclerView, wifiTitle);
    }
    // For example, if ad_container through signalCheck exist but wifiRecyclerView does not, id is
    // R.id.wifiRecyclerView. getResourceName turns it into a package:type/name string, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
