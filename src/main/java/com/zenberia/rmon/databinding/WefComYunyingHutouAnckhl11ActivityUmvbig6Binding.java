/*
 * Exposes a LinearLayout root and its one TextView child as fields of a binding object. Each
 * inflate overload builds the layout and calls bind, which finds the TextView by ID once and
 * either returns the binding or throws when it is absent.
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

public final class WefComYunyingHutouAnckhl11ActivityUmvbig6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guaranteed non-null, since bind only constructs the binding after this view has been found.
   */
  @NonNull
  public final TextView tvTextCnpowf;

  private WefComYunyingHutouAnckhl11ActivityUmvbig6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextCnpowf) {
    this.rootView = rootView;
    this.tvTextCnpowf = tvTextCnpowf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityUmvbig6Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityUmvbig6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to choose layout params for the root; attaching is done
    // separately by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_anckhl11_activity_umvbig6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityUmvbig6Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup result breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = R.id.tv_text_cnpowf;
      TextView tvTextCnpowf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCnpowf == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and fails for any other view type.
      return new WefComYunyingHutouAnckhl11ActivityUmvbig6Binding((LinearLayout) rootView,
          tvTextCnpowf);
    }
    // Builds the exception message by appending the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
