/*
 * Offers direct typed access to a layout's LinearLayout root and its single TextView. Both inflate
 * overloads inflate the layout detached and pass it to bind, and the three-argument version adds
 * it to the parent when asked. bind holds the single id lookup and either constructs the binding
 * or throws when the TextView cannot be found.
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

public final class WefComYunyingHutouZaisht19ActivityRqoymc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextIhohqs;

  private WefComYunyingHutouZaisht19ActivityRqoymc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextIhohqs) {
    this.rootView = rootView;
    this.tvTextIhohqs = tvTextIhohqs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouZaisht19ActivityRqoymc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root that has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouZaisht19ActivityRqoymc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the addView below is the only attach. The
    // parent is given only so the root can receive matching layout params.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_zaisht19_activity_rqoymc2, parent, false);
    // When this is true the parent must be non-null; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouZaisht19ActivityRqoymc2Binding bind(@NonNull View rootView) {
    // Leaves the block for the error path below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_ihohqs;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // This succeeds only when the layout's root element is a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new WefComYunyingHutouZaisht19ActivityRqoymc2Binding((LinearLayout) rootView, tvText);
    }
    // The message names the missing view by appending its full resource name to the decoder's
    // result.
    String missingId = StringDecoder.decode("", "")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
