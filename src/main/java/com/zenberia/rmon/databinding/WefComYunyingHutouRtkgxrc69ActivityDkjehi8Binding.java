/*
 * Inflates one layout resource, or takes a view already inflated, and wraps its LinearLayout root
 * together with the one TextView found by id under it. Both inflate overloads end in bind, which
 * throws when that TextView is absent.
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

public final class WefComYunyingHutouRtkgxrc69ActivityDkjehi8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by bind after the lookup succeeded, so it is never null on a built instance.
   */
  @NonNull
  public final TextView tvTextKlrovx;

  private WefComYunyingHutouRtkgxrc69ActivityDkjehi8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextKlrovx) {
    this.rootView = rootView;
    this.tvTextKlrovx = tvTextKlrovx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouRtkgxrc69ActivityDkjehi8Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouRtkgxrc69ActivityDkjehi8Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets it supply layout params without attaching; addView then
    // attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_rtkgxrc69_activity_dkjehi8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
}

  @NonNull
  public static WefComYunyingHutouRtkgxrc69ActivityDkjehi8Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.tv_text_klrovx;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new WefComYunyingHutouRtkgxrc69ActivityDkjehi8Binding((LinearLayout) rootView, textView
      );
    }
    // Reached only when the lookup failed; id still holds the id searched for, so the message
    // carries that view's resource name.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
