/*
 * Holds the views of one inflated layout: a LinearLayout root and one TextView inside it. Both
 * inflate overloads load the layout and pass its root to bind, which finds the TextView by id and
 * builds the instance through the private constructor.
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

public final class WefComYunyingHutouVcseydc55ActivityVojuuj9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWvybdu;

  private WefComYunyingHutouVcseydc55ActivityVojuuj9Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextWvybdu) {
    this.rootView = rootView;
    this.tvTextWvybdu = tvTextWvybdu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouVcseydc55ActivityVojuuj9Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouVcseydc55ActivityVojuuj9Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while attaching
    // happens below only on request; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_vcseydc55_activity_vojuuj9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouVcseydc55ActivityVojuuj9Binding bind(@NonNull View rootView) {
    int id;
    // The id is declared outside the labeled block so the code after a break still knows which id
    // was not found.
    missingId: {
      id = R.id.tv_text_wvybdu;
      TextView tvTextWvybdu = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWvybdu == null) {
        break missingId;
      }

      return new WefComYunyingHutouVcseydc55ActivityVojuuj9Binding((LinearLayout) rootView, tvTextWvybdu);
    }
    // The message joins the decoder's result with the missing id's resource name, and the throw
    // stands in place of a binding with a null field.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
