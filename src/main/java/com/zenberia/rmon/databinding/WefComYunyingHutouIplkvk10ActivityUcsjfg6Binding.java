/*
 * Wraps a layout made of a LinearLayout root and one TextView in a binding object. Inflate calls
 * end in bind, which resolves the TextView by id; a successful lookup yields a binding, a failed
 * one an exception naming the id.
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

public final class WefComYunyingHutouIplkvk10ActivityUcsjfg6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextHsvlig;

  private WefComYunyingHutouIplkvk10ActivityUcsjfg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextHsvlig) {
    this.rootView = rootView;
    this.tvTextHsvlig = tvTextHsvlig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityUcsjfg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityUcsjfg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_iplkvk10_activity_ucsjfg6, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityUcsjfg6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_hsvlig;
      // The search covers views under the root, not the root itself; null means no such child
      // exists.
      TextView tvTextHsvlig = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHsvlig == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new WefComYunyingHutouIplkvk10ActivityUcsjfg6Binding((LinearLayout) rootView,
          tvTextHsvlig);
    }
    String missingId = StringDecoder.decode("", "")
                .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
