/*
 * Gives typed access to a layout made of a LinearLayout root and one TextView. Callers either
 * inflate the layout through the overloads, which end in bind, or call bind on a tree they already
 * have; bind is where the TextView is looked up by id.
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

public final class WefComYunyingHutouIplkvk10ActivityJtltqd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWwtpyo;

  private WefComYunyingHutouIplkvk10ActivityJtltqd3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextWwtpyo) {
    this.rootView = rootView;
    this.tvTextWwtpyo = tvTextWwtpyo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityJtltqd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityJtltqd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the returned view is the layout root itself,
    // not the parent.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_iplkvk10_activity_jtltqd3, parent, false);
    if (attachToParent) {
      // This branch throws NullPointerException if parent is null, so attachToParent true requires
      // a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityJtltqd3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_wwtpyo;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new WefComYunyingHutouIplkvk10ActivityJtltqd3Binding((LinearLayout) rootView, textView);
    }
    String missingId = StringDecoder.decode("", "")
                .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
