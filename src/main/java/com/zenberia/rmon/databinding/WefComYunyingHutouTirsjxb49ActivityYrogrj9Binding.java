/*
 * Wraps one inflated layout and gives typed references to its LinearLayout root and its one
 * TextView. Both inflate overloads load the layout and hand the root to bind, which finds the
 * child once and builds the instance.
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

public final class WefComYunyingHutouTirsjxb49ActivityYrogrj9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in bind and never null afterwards, since bind throws rather than build an instance
   * without it.
   */
  @NonNull
  public final TextView tvTextLkqqiu;

  private WefComYunyingHutouTirsjxb49ActivityYrogrj9Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLkqqiu) {
    this.rootView = rootView;
    this.tvTextLkqqiu = tvTextLkqqiu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouTirsjxb49ActivityYrogrj9Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets matching layout params, then attaches by
   * hand; attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static WefComYunyingHutouTirsjxb49ActivityYrogrj9Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_tirsjxb49_activity_yrogrj9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouTirsjxb49ActivityYrogrj9Binding bind(@NonNull View rootView) {
    // A missing child view ends in an exception that names its resource id.
    int id;
    missingId: {
      id = R.id.tv_text_lkqqiu;
      TextView tvTextLkqqiu = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLkqqiu == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WefComYunyingHutouTirsjxb49ActivityYrogrj9Binding((LinearLayout) rootView,
          tvTextLkqqiu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
