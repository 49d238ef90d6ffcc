/*
 * Wraps one inflated layout whose root is a LinearLayout holding a single TextView found by the id
 * tv_text_aywcaf. Both inflate overloads end in bind, which looks the child up once and keeps both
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

public final class WefComYunyingHutouCxvoxjb35ActivityIsaafh7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextAywcaf;

  /**
   * Private, so each instance is built by bind after the child has been found.
   */
  private WefComYunyingHutouCxvoxjb35ActivityIsaafh7Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextAywcaf) {
    this.rootView = rootView;
    this.tvTextAywcaf = tvTextAywcaf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityIsaafh7Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityIsaafh7Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself, not parent, so bind gets
    // the view it searches; attaching is done below instead.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_cxvoxjb35_activity_isaafh7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityIsaafh7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_aywcaf;
      TextView tvTextAywcaf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAywcaf == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout.
      return new WefComYunyingHutouCxvoxjb35ActivityIsaafh7Binding((LinearLayout) rootView,
          tvTextAywcaf);
    }
    // Only reached when the TextView lookup returned null; the id's resource name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
