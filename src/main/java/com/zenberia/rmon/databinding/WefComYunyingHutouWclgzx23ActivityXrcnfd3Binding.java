/*
 * Wraps a layout whose root is a LinearLayout holding one TextView, tvTextMzxolf, so callers get
 * typed access to both. Both inflate methods build the view tree and pass it to bind. bind looks
 * up the TextView by id and either returns a new binding or throws when the view is missing.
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

public final class WefComYunyingHutouWclgzx23ActivityXrcnfd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMzxolf;

  private WefComYunyingHutouWclgzx23ActivityXrcnfd3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMzxolf) {
    this.rootView = rootView;
    this.tvTextMzxolf = tvTextMzxolf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityXrcnfd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityXrcnfd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only; addView then
    // attaches the view, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_wclgzx23_activity_xrcnfd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityXrcnfd3Binding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this label, skipping the return and reaching the throw below.
    // The root must be a LinearLayout or the cast throws.
    missingId: {
      id = R.id.tv_text_mzxolf;
      TextView tvTextMzxolf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMzxolf == null) {
        break missingId;
      }

      return new WefComYunyingHutouWclgzx23ActivityXrcnfd3Binding((LinearLayout) rootView,
          tvTextMzxolf);
    }
    // The message is the decoded prefix joined with the resource name of the id that was not
    // found.
    String missingId = StringDecoder.decode("", "")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
