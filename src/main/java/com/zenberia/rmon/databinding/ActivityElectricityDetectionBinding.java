/*
 * Binds the electricity-detection screen's views to typed fields. inflate builds
 * R.layout.activity_electricity_detection and passes its root to bind. bind checks eight required
 * children in order: an animation, back, a card, a RecyclerView and four text and title views. If
 * all eight are present it builds the binding. The first absent one stops the lookup, and its
 * resource name is put into a NullPointerException. Fields are final and assigned once in the
 * private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

/**
 * An instance exists only when all eight views were found, which is why every field is marked
 * non-null.
 */
public final class ActivityElectricityDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView acceleration;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardView;

  /**
   * The list view of this screen. The binding only finds it; setting its adapter and layout
   * manager is left to the caller.
   */
  @NonNull
  public final RecyclerView consumptionRecycler;

  @NonNull
  public final TextView coolDown;

  @NonNull
  public final TextView description;

  @NonNull
  public final RelativeLayout titleBarView;

  @NonNull
  public final TextView totalEle;

  /**
   * Private constructor: bind is the sole caller, and it passes views it has already checked for
   * null.
   */
  private ActivityElectricityDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView acceleration, @NonNull ImageView back,
      @NonNull CardView cardView, @NonNull RecyclerView consumptionRecycler,
      @NonNull TextView coolDown, @NonNull TextView description,
      @NonNull RelativeLayout titleBarView, @NonNull TextView totalEle) {
    this.rootView = rootView;
    this.acceleration = acceleration;
    this.back = back;
    this.cardView = cardView;
    this.consumptionRecycler = consumptionRecycler;
    this.coolDown = coolDown;
    this.description = description;
    this.titleBarView = titleBarView;
    this.totalEle = totalEle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectricityDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectricityDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps resolve the root's layout params, while the false flag keeps inflate from
    // attaching. The explicit addView below does that only on request.
    View root = inflater.inflate(R.layout.activity_electricity_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectricityDetectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. A null result jumps past the return, with id set to the
    // view that was missing.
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

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.consumption_recycler;
      RecyclerView consumptionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (consumptionRecycler == null) {
        break missingId;
      }

      id = R.id.cool_down;
      TextView coolDown = ViewBindings.findChildViewById(rootView, id);
      if (coolDown == null) {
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

      // total_ele is the last lookup, so every other view has been found by the time it runs.
      id = R.id.total_ele;
      TextView totalEle = ViewBindings.findChildViewById(rootView, id);
      if (totalEle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityElectricityDetectionBinding((LinearLayout) rootView, acceleration, back,
          cardView, consumptionRecycler, coolDown, description, titleBarView, totalEle);
    }
    // Resolves the missing id to its package:id/name form, which is appended to the decoded
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
