/*
 * Wraps one inflated layout whose root is a LinearLayout holding a single TextView found by the id
 * tv_text_cpqfaa. Both inflate overloads end in bind, which looks the child up once and keeps both
 * views in final fields that callers then read directly.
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

public final class WefComYunyingHutouCxvoxjb35ActivityGzyljg6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextCpqfaa;

  /**
   * Private, so each instance comes from bind, and only after the child lookup has returned a
   * view.
   */
  private WefComYunyingHutouCxvoxjb35ActivityGzyljg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextCpqfaa) {
    this.rootView = rootView;
    this.tvTextCpqfaa = tvTextCpqfaa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityGzyljg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityGzyljg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; attaching happens separately just below.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_cxvoxjb35_activity_gzyljg6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityGzyljg6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_cpqfaa;
      TextView tvTextCpqfaa = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCpqfaa == null) {
        break missingId;
      }

      // The cast requires the inflated root view to be a LinearLayout.
      return new WefComYunyingHutouCxvoxjb35ActivityGzyljg6Binding((LinearLayout) rootView,
          tvTextCpqfaa);
    }
    // Reached only when the lookup returned null; the missing id's resource name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
