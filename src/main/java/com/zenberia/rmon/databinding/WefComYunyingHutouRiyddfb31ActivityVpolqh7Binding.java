/*
 * Binds a layout whose root is a LinearLayout and stores its one TextView in a public final field.
 * Any inflate call ends in bind, which looks the TextView up by id and creates the instance only
 * when the lookup succeeds. Otherwise bind throws an exception naming the missing id, so a binding
 * never exists without its child view.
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

public final class WefComYunyingHutouRiyddfb31ActivityVpolqh7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMwsmyk;

  private WefComYunyingHutouRiyddfb31ActivityVpolqh7Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMwsmyk) {
    this.rootView = rootView;
    this.tvTextMwsmyk = tvTextMwsmyk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityVpolqh7Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityVpolqh7Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, and addView runs only when attachToParent is true. The
    // parent must be non-null whenever that flag is set.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_riyddfb31_activity_vpolqh7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityVpolqh7Binding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control leaves this labeled block and reaches the throw. Because id is
    // assigned before the search, the message can name the exact missing resource.
    missingId: {
      id = R.id.tv_text_mwsmyk;
      TextView tvTextMwsmyk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextMwsmyk == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the supplied root is a LinearLayout.
      return new WefComYunyingHutouRiyddfb31ActivityVpolqh7Binding((LinearLayout) rootView,
          tvTextMwsmyk);
    }
    // The readable resource name of the missing id is appended to the decoded text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
