/*
 * Holds a LinearLayout root and one TextView, tvTextZjolxz, taken from a single layout. Both
 * inflate paths inflate that layout and finish in bind. bind looks the TextView up by id, and
 * returns the binding or throws an exception naming the id that was absent.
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

public final class WefComYunyingHutouAeodxhb33ActivityPhlmqj9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextZjolxz;

  private WefComYunyingHutouAeodxhb33ActivityPhlmqj9Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextZjolxz) {
    this.rootView = rootView;
    this.tvTextZjolxz = tvTextZjolxz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouAeodxhb33ActivityPhlmqj9Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouAeodxhb33ActivityPhlmqj9Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still applies the parent's layout params, and the explicit addView
    // below is the only place the view joins the parent.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_phlmqj9, parent, false);
    // A true flag assumes parent is non-null, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouAeodxhb33ActivityPhlmqj9Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_zjolxz;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and a different root type throws
      // a ClassCastException.
      return new WefComYunyingHutouAeodxhb33ActivityPhlmqj9Binding((LinearLayout) rootView, textView);
    }
    // Resolves the id to its resource name so the error message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
            .concat(missingId));
  }
}
