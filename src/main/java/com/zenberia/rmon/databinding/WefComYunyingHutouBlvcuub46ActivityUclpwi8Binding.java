/*
 * Binds one inflated layout, rooted in a LinearLayout, keeping the root and one required TextView.
 * Both inflate entry points delegate to bind, which looks up the TextView by id and throws when it
 * is absent, so both fields are never null.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

public final class WefComYunyingHutouBlvcuub46ActivityUclpwi8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextXktcnb;

  private WefComYunyingHutouBlvcuub46ActivityUclpwi8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextXktcnb) {
    this.rootView = rootView;
    this.tvTextXktcnb = tvTextXktcnb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouBlvcuub46ActivityUclpwi8Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouBlvcuub46ActivityUclpwi8Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only shapes the layout params, since attaching happens below via
    // addView. So a null parent cannot be used with attachToParent true.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_blvcuub46_activity_uclpwi8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouBlvcuub46ActivityUclpwi8Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // A found view leads to a return inside the block, so only a miss reaches the lines after it,
    // with id still naming the absent view.
    missingId: {
      id = R.id.tv_text_xktcnb;
      TextView tvTextXktcnb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextXktcnb == null) {
        break missingId;
      }

      // This cast expects the layout to be rooted in a LinearLayout; any other type throws
      // ClassCastException.
      return new WefComYunyingHutouBlvcuub46ActivityUclpwi8Binding((LinearLayout) rootView,
          tvTextXktcnb);
    }
    // The numeric id is resolved to its resource name so the message tells which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
