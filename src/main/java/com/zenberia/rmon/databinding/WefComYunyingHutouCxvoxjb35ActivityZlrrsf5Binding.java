/*
 * Wraps one inflated layout whose root is a LinearLayout holding a single TextView found by the id
 * tv_text_afbwxd. Both inflate overloads end in bind, which looks the child up once and stores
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

public final class WefComYunyingHutouCxvoxjb35ActivityZlrrsf5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextAfbwxd;

  /**
   * Private, so each instance is built by bind after the child has been found.
   */
  private WefComYunyingHutouCxvoxjb35ActivityZlrrsf5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextAfbwxd) {
    this.rootView = rootView;
    this.tvTextAfbwxd = tvTextAfbwxd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityZlrrsf5Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityZlrrsf5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself, not parent, so bind gets
    // the view it searches; attaching is done below instead.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_cxvoxjb35_activity_zlrrsf5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityZlrrsf5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_afbwxd;
      TextView tvTextAfbwxd = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAfbwxd == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new WefComYunyingHutouCxvoxjb35ActivityZlrrsf5Binding((LinearLayout) rootView,
          tvTextAfbwxd);
    }
    // Reached only when the lookup returned null; the resource name of the missing id is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
