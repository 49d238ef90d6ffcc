/*
 * Connects one inflated layout, a LinearLayout holding a TextView, to a binding object whose field
 * exposes that TextView. Inflating goes through bind, so every instance comes from a tree whose
 * TextView was found; the constructor is private.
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

public final class WefComYunyingHutouIplkvk10ActivityKkgwve4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextYddxob;

  private WefComYunyingHutouIplkvk10ActivityKkgwve4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextYddxob) {
    this.rootView = rootView;
    this.tvTextYddxob = tvTextYddxob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityKkgwve4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityKkgwve4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_iplkvk10_activity_kkgwve4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, bind runs on the inflated root, so the TextView lookup
    // is the same for both paths.
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityKkgwve4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_yddxob;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      // On a null lookup control jumps past the return to the exception below, with id still
      // naming the missing view.
      if (textView == null) {
        break missingId;
      }

      return new WefComYunyingHutouIplkvk10ActivityKkgwve4Binding((LinearLayout) rootView, textView);
    }
    String missingId = StringDecoder.decode("", "")
                .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
