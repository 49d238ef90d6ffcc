/*
 * Binds the ten child views of the activity_phone_cools_down layout to typed fields, with a
 * LinearLayout as the root. inflate creates the tree from that layout and delegates to bind. bind
 * searches the root for each id in declaration order, stopping at the first one that cannot be
 * found. Construction happens only after all ten lookups succeed, so callers can use any field,
 * including both layoutData and layoutNotData, without null checks. A view that cannot be found
 * surfaces as a NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

public final class ActivityPhoneCoolsDownBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView acceleration;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView coolDown;

  @NonNull
  public final RecyclerView coolsRecyclerView;

  @NonNull
  public final TextView decelerate;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final ConstraintLayout layoutNotData;

  @NonNull
  public final TextView numericValue;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final RelativeLayout titleBarView;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ActivityPhoneCoolsDownBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView acceleration, @NonNull ImageView back,
      @NonNull TextView coolDown, @NonNull RecyclerView coolsRecyclerView,
      @NonNull TextView decelerate, @NonNull ConstraintLayout layoutData,
      @NonNull ConstraintLayout layoutNotData, @NonNull TextView numericValue,
      @NonNull TextView textValue, @NonNull RelativeLayout titleBarView) {
    this.rootView = rootView;
    this.acceleration = acceleration;
    this.back = back;
    this.coolDown = coolDown;
    this.coolsRecyclerView = coolsRecyclerView;
    this.decelerate = decelerate;
    this.layoutData = layoutData;
    this.layoutNotData = layoutNotData;
    this.numericValue = numericValue;
    this.textValue = textValue;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCoolsDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCoolsDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than the
    // parent. Attachment, when requested, is done afterwards by addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_phone_cools_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCoolsDownBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor to the throw with id still holding the last id tried,
    // which is the first view in this order that was not found.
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

      id = R.id.cool_down;
      TextView coolDown = ViewBindings.findChildViewById(rootView, id);
      if (coolDown == null) {
        break missingId;
      }

      id = R.id.cools_recyclerView;
      RecyclerView coolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coolsRecyclerView == null) {
        break missingId;
      }

      id = R.id.decelerate;
      TextView decelerate = ViewBindings.findChildViewById(rootView, id);
      if (decelerate == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_not_data;
      ConstraintLayout layoutNotData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotData == null) {
        break missingId;
      }

      id = R.id.numeric_value;
      TextView numericValue = ViewBindings.findChildViewById(rootView, id);
      if (numericValue == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      RelativeLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityPhoneCoolsDownBinding((LinearLayout) rootView, acceleration, back,
          coolDown, coolsRecyclerView, decelerate, layoutData, layoutNotData, numericValue,
          textValue, titleBarView);
    }
    // If cools_recyclerView is not found, for instance, the name returned is the full resource
    // name ending in id/cools_recyclerView, appended to the decoded text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
