/*
 * Binds a layout with a LinearLayout root and one required TextView, so code can reach the
 * TextView through a field. Either inflate overload produces the view tree and hands it to bind,
 * which performs the single ID lookup and either returns the binding or throws.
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

public final class WefComYunyingHutouAnckhl11ActivityOxisfa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved once in bind and guaranteed non-null, because a failed lookup throws instead of
   * constructing the binding.
   */
  @NonNull
  public final TextView tvTextTnubdh;

  private WefComYunyingHutouAnckhl11ActivityOxisfa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextTnubdh) {
    this.rootView = rootView;
    this.tvTextTnubdh = tvTextTnubdh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityOxisfa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityOxisfa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container,
    // while the manual addView keeps attaching optional; parent must then be non-null.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_anckhl11_activity_oxisfa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityOxisfa0Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block through break, so the return is reached only when the
    // child exists.
    missingId: {
      id = R.id.tv_text_tnubdh;
      TextView tvTextTnubdh = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTnubdh == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new WefComYunyingHutouAnckhl11ActivityOxisfa0Binding((LinearLayout) rootView,
          tvTextTnubdh);
    }
    // Reports which view was missing by appending its resource name to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
