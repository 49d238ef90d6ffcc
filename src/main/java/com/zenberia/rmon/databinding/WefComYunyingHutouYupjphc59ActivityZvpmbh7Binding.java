/*
 * Gives typed access to a layout whose root is a LinearLayout holding one TextView, so callers
 * skip repeated view lookups. Both inflate overloads inflate the layout without attaching it, add
 * it to the parent only when asked, then pass the root to bind. bind finds the TextView by id and
 * either builds the binding or throws when the view is missing.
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

public final class WefComYunyingHutouYupjphc59ActivityZvpmbh7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextOcyjgg;

  private WefComYunyingHutouYupjphc59ActivityZvpmbh7Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextOcyjgg) {
    this.rootView = rootView;
    this.tvTextOcyjgg = tvTextOcyjgg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouYupjphc59ActivityZvpmbh7Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouYupjphc59ActivityZvpmbh7Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that addView below is the only place the root gets
    // attached. The parent is still passed so the inflater can create layout params for the root
    // from it.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_yupjphc59_activity_zvpmbh7, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouYupjphc59ActivityZvpmbh7Binding bind(@NonNull View rootView) {
    // Leaves the block for the error path below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_ocyjgg;
      TextView tvTextOcyjgg = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOcyjgg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new WefComYunyingHutouYupjphc59ActivityZvpmbh7Binding((LinearLayout) rootView,
          tvTextOcyjgg);
    }
    // Reached only when the lookup found no view. The message joins the decoder's result with the
    // full resource name of the missing id.
    String missingId = StringDecoder.decode("", "")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
