/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes that root plus one required
 * TextView. Both inflate overloads end in bind, which finds the TextView by id or throws, so every
 * instance holds both views.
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

public final class WefComYunyingHutouBlvcuub46ActivityCtsqdc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextStckee;

  private WefComYunyingHutouBlvcuub46ActivityCtsqdc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextStckee) {
    this.rootView = rootView;
    this.tvTextStckee = tvTextStckee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouBlvcuub46ActivityCtsqdc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouBlvcuub46ActivityCtsqdc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here, and attaching happens separately below.
    // So attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_blvcuub46_activity_ctsqdc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouBlvcuub46ActivityCtsqdc2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // A successful lookup returns from inside the block, so the code after it runs only when the
    // view is absent, with id still set to the missing view.
    missingId: {
      id = R.id.tv_text_stckee;
      TextView tvTextStckee = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStckee == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WefComYunyingHutouBlvcuub46ActivityCtsqdc2Binding((LinearLayout) rootView,
          tvTextStckee);
    }
    // The numeric id is turned into its resource name so the exception message reports which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
