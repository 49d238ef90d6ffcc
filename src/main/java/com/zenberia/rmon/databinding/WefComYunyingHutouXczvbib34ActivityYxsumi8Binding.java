/*
 * Gives typed access to one inflated layout: a LinearLayout root holding a single TextView. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds the TextView by id
 * and builds the instance through the private constructor. Callers that inflated the view
 * themselves can call bind directly.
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

public final class WefComYunyingHutouXczvbib34ActivityYxsumi8Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextGsvuse;

  private WefComYunyingHutouXczvbib34ActivityYxsumi8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextGsvuse) {
    this.rootView = rootView;
    this.tvTextGsvuse = tvTextGsvuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouXczvbib34ActivityYxsumi8Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouXczvbib34ActivityYxsumi8Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens separately below, so passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_xczvbib34_activity_yxsumi8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouXczvbib34ActivityYxsumi8Binding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing so the error below is thrown.
    int id;
    missingId: {
      id = R.id.tv_text_gsvuse;
      TextView tvTextGsvuse = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGsvuse == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new WefComYunyingHutouXczvbib34ActivityYxsumi8Binding((LinearLayout) rootView,
          tvTextGsvuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the missing id's full resource name, in
    // package:id/tv_text_gsvuse form.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
