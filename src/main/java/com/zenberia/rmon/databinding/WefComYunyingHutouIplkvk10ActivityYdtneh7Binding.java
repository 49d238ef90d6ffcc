/*
 * Holds a LinearLayout root and the one TextView found inside it, so callers use fields rather
 * than id lookups. inflate builds the tree and calls bind; bind can also take a tree inflated
 * elsewhere, and it is the only path to the private constructor.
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

public final class WefComYunyingHutouIplkvk10ActivityYdtneh7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextCitwka;

  private WefComYunyingHutouIplkvk10ActivityYdtneh7Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextCitwka) {
    this.rootView = rootView;
    this.tvTextCitwka = tvTextCitwka;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityYdtneh7Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityYdtneh7Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_iplkvk10_activity_ydtneh7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so with attachToParent true a failed lookup throws while the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityYdtneh7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_citwka;
      TextView tvTextCitwka = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCitwka == null) {
        break missingId;
      }

      return new WefComYunyingHutouIplkvk10ActivityYdtneh7Binding((LinearLayout) rootView,
          tvTextCitwka);
    }
    // A lookup failure lands here; the thrown message ends with the full resource name of the
    // missing id.
    String missingId = StringDecoder.decode("", "")
                .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
