/*
 * Wraps one inflated layout whose root is a LinearLayout holding a single TextView found by the id
 * tv_text_vavrwr. Both inflate overloads end in bind, which resolves the child once and stores
 * both views in final fields that callers then read directly.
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

public final class WefComYunyingHutouCxvoxjb35ActivityRdnxbc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextVavrwr;

  /**
   * Private, so each instance comes from bind after the child lookup succeeded.
   */
  private WefComYunyingHutouCxvoxjb35ActivityRdnxbc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextVavrwr) {
    this.rootView = rootView;
    this.tvTextVavrwr = tvTextVavrwr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityRdnxbc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityRdnxbc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than parent, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_cxvoxjb35_activity_rdnxbc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityRdnxbc2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_vavrwr;
      TextView tvTextVavrwr = ViewBindings.findChildViewById(rootView, id);
      if (tvTextVavrwr == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout.
      return new WefComYunyingHutouCxvoxjb35ActivityRdnxbc2Binding((LinearLayout) rootView,
          tvTextVavrwr);
    }
    // Reached only when the lookup returned null; the missing id's resource name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
