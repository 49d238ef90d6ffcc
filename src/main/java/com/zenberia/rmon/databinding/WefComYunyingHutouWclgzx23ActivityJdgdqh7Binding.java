/*
 * Wraps a LinearLayout root and the one TextView it contains. Callers either inflate the layout,
 * optionally attaching it to a parent, or hand an existing view to bind; in both cases bind finds
 * the TextView by id, and the private constructor is reached only from there.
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

public final class WefComYunyingHutouWclgzx23ActivityJdgdqh7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextVqzsst;

  private WefComYunyingHutouWclgzx23ActivityJdgdqh7Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextVqzsst) {
    this.rootView = rootView;
    this.tvTextVqzsst = tvTextVqzsst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityJdgdqh7Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and the caller must add
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityJdgdqh7Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_wclgzx23_activity_jdgdqh7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityJdgdqh7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches beneath rootView for this id; a layout without the view, or a root
      // from a different layout, fails here.
      id = R.id.tv_text_vqzsst;
      TextView tvTextVqzsst = ViewBindings.findChildViewById(rootView, id);
      if (tvTextVqzsst == null) {
        break missingId;
      }

      return new WefComYunyingHutouWclgzx23ActivityJdgdqh7Binding((LinearLayout) rootView, tvTextVqzsst);
    }
    // Reached only after the break; getResourceName gives the id in package:type/entry form, which
    // is appended to the decoder's result.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
