/*
 * Wraps one inflated layout, a LinearLayout root with a single TextView child, behind typed
 * fields. The inflate overloads build the view tree and pass it to bind, and bind is the only
 * place a binding is created, after it finds the child by ID.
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

public final class WefComYunyingHutouAnckhl11ActivityGxjsse4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for the life of the binding, since bind refuses to construct one when this view is
   * absent.
   */
  @NonNull
  public final TextView tvTextMllibk;

  private WefComYunyingHutouAnckhl11ActivityGxjsse4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMllibk) {
    this.rootView = rootView;
    this.tvTextMllibk = tvTextMllibk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityGxjsse4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityGxjsse4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent gives the root matching layout
    // params; addView below then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_anckhl11_activity_gxjsse4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityGxjsse4Binding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break jumps past the return to the code that reports the missing
    // ID.
    missingId: {
      id = R.id.tv_text_mllibk;
      TextView tvTextMllibk = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMllibk == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout; any other root type fails
      // here.
      return new WefComYunyingHutouAnckhl11ActivityGxjsse4Binding((LinearLayout) rootView,
          tvTextMllibk);
    }
    // The exception message carries the full resource name of the missing ID, e.g. package, type
    // and entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
