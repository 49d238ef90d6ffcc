/*
 * Stores a LinearLayout root and its only TextView, so the activity reaches the text view through
 * a field instead of looking it up again. Both inflate overloads route to bind, which finds the
 * child by id and builds the object through the private constructor. If the child is missing, bind
 * throws, so both fields are set on every returned binding.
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

public final class WefComYunyingHutouRiyddfb31ActivityXdjeni8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextIzqsyf;

  private WefComYunyingHutouRiyddfb31ActivityXdjeni8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextIzqsyf) {
    this.rootView = rootView;
    this.tvTextIzqsyf = tvTextIzqsyf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityXdjeni8Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityXdjeni8Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, then added to parent only when attachToParent requests it. In
    // that case a null parent makes addView fail.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_riyddfb31_activity_xdjeni8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityXdjeni8Binding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, the code breaks out of the labeled block to the shared throw. id
    // keeps the searched value for the message.
    missingId: {
      id = R.id.tv_text_izqsyf;
      TextView tvTextIzqsyf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextIzqsyf == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root view type raises ClassCastException.
      return new WefComYunyingHutouRiyddfb31ActivityXdjeni8Binding((LinearLayout) rootView,
          tvTextIzqsyf);
    }
    // The message consists of the decoded prefix followed by the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
