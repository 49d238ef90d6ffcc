/*
 * Binds the network-acceleration screen's views to typed fields. inflate builds
 * R.layout.activity_network_acceleration and passes the root to bind. bind looks up eight required
 * children in order: an animation, back, the device name, four loading images and the title bar.
 * It returns a binding only when all eight exist. Otherwise it throws a NullPointerException
 * naming the first id it could not find. getRoot exposes the root as a LinearLayout.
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
 * Every field is final and non-null once built, because the constructor runs only after all eight
 * lookups succeed.
 */
public final class ActivityNetworkAccelerationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView acceleration;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deviceName;

  /**
   * loading1 to loading4 are four separate required image views of the same type, so a mix-up
   * between them would still compile.
   */
  @NonNull
  public final ImageView loading1;

  @NonNull
  public final ImageView loading2;

  @NonNull
  public final ImageView loading3;

  @NonNull
  public final ImageView loading4;

  @NonNull
  public final RelativeLayout titleBarView;

  /**
   * Private: bind is the only caller, after every view has been checked.
   */
  private ActivityNetworkAccelerationBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView acceleration, @NonNull ImageView back,
      @NonNull TextView deviceName, @NonNull ImageView loading1, @NonNull ImageView loading2,
      @NonNull ImageView loading3, @NonNull ImageView loading4,
      @NonNull RelativeLayout titleBarView) {
    this.rootView = rootView;
    this.acceleration = acceleration;
    this.back = back;
    this.deviceName = deviceName;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.loading3 = loading3;
    this.loading4 = loading4;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkAccelerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkAccelerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here; the addView below does so only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_network_acceleration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkAccelerationBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block, with id left on that view for the message below.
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

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The four loading images are checked in numeric order, so the lowest-numbered missing one
      // is reported.
      id = R.id.loading1;
      ImageView loading1 = ViewBindings.findChildViewById(rootView, id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      ImageView loading2 = ViewBindings.findChildViewById(rootView, id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.loading3;
      ImageView loading3 = ViewBindings.findChildViewById(rootView, id);
      if (loading3 == null) {
        break missingId;
      }

      id = R.id.loading4;
      ImageView loading4 = ViewBindings.findChildViewById(rootView, id);
      if (loading4 == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      RelativeLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Requires a LinearLayout root. The arguments follow constructor order, so loading1 to
      // loading4 must stay in sequence.
      return new ActivityNetworkAccelerationBinding((LinearLayout) rootView, acceleration, back,
          deviceName, loading1, loading2, loading3, loading4, titleBarView);
    }
    // Resolves the missing id's name and appends it to the decoded prefix as the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
