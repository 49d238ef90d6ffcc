/*
 * Binds the garbage-cleanup screen's views to typed fields. inflate builds
 * R.layout.activity_garbage_cleanup and calls bind with the root. bind looks up six required
 * views: an animation, back, the clean-up button text, num, suffix and the title bar. It either
 * returns a fully filled binding or throws a NullPointerException that names the first missing id.
 * getRoot hands back the root as a LinearLayout.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

/**
 * Fields are final and never null once built, because construction happens only after every lookup
 * succeeds.
 */
public final class ActivityGarbageCleanupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView acceleration;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cleanUpNow;

  /**
   * num and suffix are separate text views; what they show is set by the screen that uses this
   * binding.
   */
  @NonNull
  public final TextView num;

  @NonNull
  public final TextView suffix;

  @NonNull
  public final RelativeLayout titleBarView;

  /**
   * Reachable only from bind, with six views already checked for null.
   */
  private ActivityGarbageCleanupBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView acceleration, @NonNull ImageView back,
      @NonNull TextView cleanUpNow, @NonNull TextView num, @NonNull TextView suffix,
      @NonNull RelativeLayout titleBarView) {
    this.rootView = rootView;
    this.acceleration = acceleration;
    this.back = back;
    this.cleanUpNow = cleanUpNow;
    this.num = num;
    this.suffix = suffix;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarbageCleanupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarbageCleanupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching; attachment happens below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_garbage_cleanup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarbageCleanupBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block, leaving id on the missing view for
    // the message below.
    missingId: {
      id = R.id.acceleration;
      LottieAnimationView acceleration = ViewBindings.findChildViewById(rootView, id);
      if (acceleration == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clean_up_now;
      TextView cleanUpNow = ViewBindings.findChildViewById(rootView, id);
      if (cleanUpNow == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.suffix;
      TextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      RelativeLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, as the cast shows.
      return new ActivityGarbageCleanupBinding((LinearLayout) rootView, acceleration, back,
          cleanUpNow, num, suffix, titleBarView);
    }
    // The message is the decoded prefix followed by the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
