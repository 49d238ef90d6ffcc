/*
 * Gives typed access to the views of the activity_phone_acceleration layout. Both inflate
 * overloads create the view tree and pass its root to bind. bind finds five child views by id in a
 * fixed order and builds the binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first id it could not find. A constructed instance therefore
 * never holds a null field.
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

public final class ActivityPhoneAccelerationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accelerateInstantly;

  @NonNull
  public final LottieAnimationView acceleration;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout titleBarView;

  private ActivityPhoneAccelerationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accelerateInstantly, @NonNull LottieAnimationView acceleration,
      @NonNull ImageView back, @NonNull TextView description,
      @NonNull RelativeLayout titleBarView) {
    this.rootView = rootView;
    this.accelerateInstantly = accelerateInstantly;
    this.acceleration = acceleration;
    this.back = back;
    this.description = description;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAccelerationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAccelerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because the inflater would otherwise return the parent
    // instead of the layout root that bind needs. The parent only supplies layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_acceleration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAccelerationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out leaves it naming the view that failed. For
    // example, if accelerate_instantly and acceleration are found but back is not, id ends as
    // R.id.back and the remaining lookups never run.
    missingId: {
      id = R.id.accelerate_instantly;
      TextView accelerateInstantly = ViewBindings.findChildViewById(rootView, id);
      if (accelerateInstantly == null) {
        break missingId;
      }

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

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      RelativeLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, else the cast throws ClassCastException.
      return new ActivityPhoneAccelerationBinding((LinearLayout) rootView, accelerateInstantly,
          acceleration, back, description, titleBarView);
    }
    // getResourceName returns the full package:type/entry name of that id, which is appended to
    // the decoded string to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
