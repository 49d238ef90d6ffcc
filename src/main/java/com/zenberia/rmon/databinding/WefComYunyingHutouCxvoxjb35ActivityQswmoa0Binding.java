/*
 * Wraps one inflated layout whose root is a LinearLayout holding a single TextView found by the id
 * tv_text_ldwhsb. Both inflate overloads end in bind, which looks the child up once and keeps both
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

public final class WefComYunyingHutouCxvoxjb35ActivityQswmoa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextLdwhsb;

  /**
   * Private, so every instance is made by bind once the child view has been found.
   */
  private WefComYunyingHutouCxvoxjb35ActivityQswmoa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLdwhsb) {
    this.rootView = rootView;
    this.tvTextLdwhsb = tvTextLdwhsb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityQswmoa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityQswmoa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, not parent, so bind searches
    // the right view; attaching follows below.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_cxvoxjb35_activity_qswmoa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityQswmoa0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_ldwhsb;
      TextView tvTextLdwhsb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLdwhsb == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new WefComYunyingHutouCxvoxjb35ActivityQswmoa0Binding((LinearLayout) rootView,
          tvTextLdwhsb);
    }
    // Only reached when the lookup returned null; the resource name of the missing id is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
