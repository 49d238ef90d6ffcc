/*
 * Maps the fragment_home_connect layout onto a ConstraintLayout root and ten typed child
 * references, among them four ShapeLinearLayout containers from the com.hjq.shape library. Callers
 * normally use inflate, which creates the view tree and delegates to bind. They can also call bind
 * on a tree they inflated themselves. bind checks every child in a fixed order and either returns
 * a fully populated instance or throws on the first child it cannot find.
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
import com.hjq.shape.layout.ShapeLinearLayout;

import StringKeys.StringDecoder;

public final class FragmentHomeConnectBinding implements ViewBinding {
  /**
   * Root of the binding. getRoot narrows its type to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout audioScreenCasting;

  @NonNull
  public final ShapeLinearLayout castingHelp;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final ShapeLinearLayout imgScreenCasting;

  @NonNull
  public final ImageView ivOpenDrawer;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeLinearLayout videoScreenCasting;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView wifiState;

  /**
   * Every argument has already been found and checked non-null by bind. The constructor only
   * stores them.
   */
  private FragmentHomeConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout audioScreenCasting, @NonNull ShapeLinearLayout castingHelp,
      @NonNull TextView connectBtn, @NonNull ShapeLinearLayout imgScreenCasting,
      @NonNull ImageView ivOpenDrawer, @NonNull ConstraintLayout myTitle,
      @NonNull TextView title, @NonNull ShapeLinearLayout videoScreenCasting,
      @NonNull View view, @NonNull ImageView wifiState) {
    this.rootView = rootView;
    this.audioScreenCasting = audioScreenCasting;
    this.castingHelp = castingHelp;
    this.connectBtn = connectBtn;
    this.imgScreenCasting = imgScreenCasting;
    this.ivOpenDrawer = ivOpenDrawer;
    this.myTitle = myTitle;
    this.title = title;
    this.videoScreenCasting = videoScreenCasting;
    this.view = view;
    this.wifiState = wifiState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent, so the returned root has no layout params until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root attributes resolve into proper layout params.
    // Attaching is left to the next step, so the return value is the inflated root itself. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeConnectBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The lookups run in the order below. If both castingHelp and wifiState are missing, only
    // castingHelp is reported, because the break leaves the block before later ids are tried.
    missingId: {
      id = R.id.audioScreenCasting;
      ShapeLinearLayout audioScreenCasting = rootView.findViewById(id);
      if (audioScreenCasting == null) {
        break missingId;
      }

      id = R.id.castingHelp;
      ShapeLinearLayout castingHelp = rootView.findViewById(id);
      if (castingHelp == null) {
        break missingId;
      }

      id = R.id.connectBtn;
      TextView connectBtn = rootView.findViewById(id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.imgScreenCasting;
      ShapeLinearLayout imgScreenCasting = rootView.findViewById(id);
      if (imgScreenCasting == null) {
        break missingId;
      }

      id = R.id.iv_open_drawer;
      ImageView ivOpenDrawer = rootView.findViewById(id);
      if (ivOpenDrawer == null) {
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

      id = R.id.videoScreenCasting;
      ShapeLinearLayout videoScreenCasting = rootView.findViewById(id);
      if (videoScreenCasting == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wifiState;
      ImageView wifiState = rootView.findViewById(id);
      if (wifiState == null) {
        break missingId;
      }

      // All ten lookups succeeded. rootView must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new FragmentHomeConnectBinding((ConstraintLayout) rootView, audioScreenCasting,
          castingHelp, connectBtn, imgScreenCasting, ivOpenDrawer, myTitle, title,
          videoScreenCasting, view, wifiState);
    }
    // id still holds the last id tried, such as R.id.wifiState when only that view is absent. It
    // becomes a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose text ends with the missing view's
    // resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
