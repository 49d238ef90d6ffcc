/*
 * Pairs an inflated LinearLayout root with its single TextView, so the view is found once and
 * reused. The one-argument inflate delegates to the three-argument one with no parent, and that
 * one passes the view to bind. bind is the sole constructor path, and it throws if the TextView id
 * cannot be found under the root.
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

public final class WefComYunyingHutouRiyddfb31ActivityKlfkqd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextUqnttp;

  private WefComYunyingHutouRiyddfb31ActivityKlfkqd3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextUqnttp) {
    this.rootView = rootView;
    this.tvTextUqnttp = tvTextUqnttp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityKlfkqd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityKlfkqd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView runs only when the caller sets attachToParent.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_riyddfb31_activity_klfkqd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityKlfkqd3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block exists so a null lookup can jump straight to the throw below. The id
    // assigned inside the block is still available there to build the message.
    missingId: {
      id = R.id.tv_text_uqnttp;
      TextView tvTextUqnttp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextUqnttp == null) {
        break missingId;
      }

      // The given root must be a LinearLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new WefComYunyingHutouRiyddfb31ActivityKlfkqd3Binding((LinearLayout) rootView,
          tvTextUqnttp);
    }
    // The numeric id is converted to a resource name, which is concatenated after the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
