/*
 * Binds one layout by pairing its LinearLayout root with the TextView found inside it, and exposes
 * that TextView as a public final field. Control runs from either inflate overload into bind,
 * which looks the child up by id and calls the private constructor. An absent child makes bind
 * throw, so a binding that exists never holds a null TextView.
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

public final class WefComYunyingHutouRiyddfb31ActivityHevkra0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextJtmnmx;

  private WefComYunyingHutouRiyddfb31ActivityHevkra0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextJtmnmx) {
    this.rootView = rootView;
    this.tvTextJtmnmx = tvTextJtmnmx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityHevkra0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityHevkra0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the view, so the branch below decides attachment. A null
    // parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_riyddfb31_activity_hevkra0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityHevkra0Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and reaches the throw. Because id was
    // assigned before the lookup, the exception can report the exact missing view.
    missingId: {
      id = R.id.tv_text_jtmnmx;
      TextView tvTextJtmnmx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextJtmnmx == null) {
        break missingId;
      }

      // The cast succeeds only when the passed root is a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new WefComYunyingHutouRiyddfb31ActivityHevkra0Binding((LinearLayout) rootView,
          tvTextJtmnmx);
    }
    // The id is resolved to its resource name and joined to the decoded prefix to form the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
