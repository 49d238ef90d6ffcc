/*
 * Holds typed references to the eleven child views of the activity_results_page layout, including
 * the fl_ad FrameLayout and the result_* text views. Callers obtain an instance through inflate,
 * which builds the tree from that layout, or through bind on a tree they already have; both paths
 * end in the same ordered chain of id lookups. The first id that does not resolve ends the chain
 * and is reported by resource name in a NullPointerException, so no partially filled binding is
 * ever returned.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

/**
 * Each public field is final and non-null, set once by the private constructor.
 */
public final class ActivityResultsPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView resultDescription;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TextView resultNum;

  @NonNull
  public final TextView resultSuffix;

  @NonNull
  public final TextView resultTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBarView;

  /**
   * Receives views already resolved by bind and does no checks of its own.
   */
  private ActivityResultsPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView deviceName, @NonNull FrameLayout flAd, @NonNull RelativeLayout relative,
      @NonNull TextView resultDescription, @NonNull ConstraintLayout resultLayout,
      @NonNull TextView resultNum, @NonNull TextView resultSuffix, @NonNull TextView resultTitle,
      @NonNull TextView title, @NonNull RelativeLayout titleBarView) {
    this.rootView = rootView;
    this.back = back;
    this.deviceName = deviceName;
    this.flAd = flAd;
    this.relative = relative;
    this.resultDescription = resultDescription;
    this.resultLayout = resultLayout;
    this.resultNum = resultNum;
    this.resultSuffix = resultSuffix;
    this.resultTitle = resultTitle;
    this.title = title;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; passing true would return the parent
    // instead, which bind cannot use as the root.
    View root = inflater.inflate(R.layout.activity_results_page, parent, false);
    // addView is called on parent, so a null parent is only valid while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultsPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and when one returns null the block is left with id naming that
    // view. For example, if fl_ad cannot be found, the chain stops after back and device_name with
    // id set to R.id.fl_ad.
    missingId: {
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

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.result_description;
      TextView resultDescription = ViewBindings.findChildViewById(rootView, id);
      if (resultDescription == null) {
        break missingId;
      }

      id = R.id.result_layout;
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_num;
      TextView resultNum = ViewBindings.findChildViewById(rootView, id);
      if (resultNum == null) {
        break missingId;
      }

      id = R.id.result_suffix;
      TextView resultSuffix = ViewBindings.findChildViewById(rootView, id);
      if (resultSuffix == null) {
        break missingId;
      }

      id = R.id.result_title;
      TextView resultTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      RelativeLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null views; the root must be a
      // LinearLayout for the cast to succeed.
      return new ActivityResultsPageBinding((LinearLayout) rootView, back, deviceName, flAd,
          relative, resultDescription, resultLayout, resultNum, resultSuffix, resultTitle, title,
          titleBarView);
    }
    // Resolves the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
