/*
 * Gives typed access to a LinearLayout root and its one TextView, tvTextJxgadk. The inflate
 * methods inflate the layout resource and call bind. bind finds the TextView by id and returns a
 * binding, or throws an exception naming the id when the view is absent.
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

public final class WefComYunyingHutouAeodxhb33ActivityPkfgne4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextJxgadk;

  private WefComYunyingHutouAeodxhb33ActivityPkfgne4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextJxgadk) {
    this.rootView = rootView;
    this.tvTextJxgadk = tvTextJxgadk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouAeodxhb33ActivityPkfgne4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouAeodxhb33ActivityPkfgne4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params while deferring attachment to the
    // addView below, so the view is attached once at most.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_aeodxhb33_activity_pkfgne4, parent, false);
    // With the flag true, parent must be non-null because it is dereferenced unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouAeodxhb33ActivityPkfgne4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_jxgadk;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, and any other root type throws a ClassCastException
      // here.
      return new WefComYunyingHutouAeodxhb33ActivityPkfgne4Binding((LinearLayout) rootView, textView);
    }
    // Maps the missing int id to its resource name so the thrown message can say which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
            .concat(missingId));
  }
}
