/*
 * Wraps a layout with a LinearLayout root and one required TextView in a binding with typed
 * fields. Either inflate overload creates the tree and hands it to bind, which does the single ID
 * lookup and returns the binding or throws when the TextView is absent.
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

public final class WefComYunyingHutouBecnfc2ActivityBiceme4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null, because bind throws instead of constructing a binding when this view is
   * missing.
   */
  @NonNull
  public final TextView tvTextKpeyjn;

  private WefComYunyingHutouBecnfc2ActivityBiceme4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextKpeyjn) {
    this.rootView = rootView;
    this.tvTextKpeyjn = tvTextKpeyjn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouBecnfc2ActivityBiceme4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouBecnfc2ActivityBiceme4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout params; addView below
    // attaches it when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_becnfc2_activity_biceme4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouBecnfc2ActivityBiceme4Binding bind(@NonNull View rootView) {
    int id;
    // On a missing child, break exits this labeled block and skips straight to the throw.
    missingId: {
      id = R.id.tv_text_kpeyjn;
      TextView tvTextKpeyjn = ViewBindings.findChildViewById(rootView, id);
      if (tvTextKpeyjn == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes this cast fail.
      return new WefComYunyingHutouBecnfc2ActivityBiceme4Binding((LinearLayout) rootView,
          tvTextKpeyjn);
    }
    // The thrown message ends with the full resource name of the ID that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
