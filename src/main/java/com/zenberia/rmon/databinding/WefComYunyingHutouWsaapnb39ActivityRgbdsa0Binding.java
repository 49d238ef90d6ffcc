/*
 * Holds typed references to one inflated layout: its LinearLayout root and a single TextView. Both
 * inflate overloads produce the view and pass it to bind, which finds the TextView by id and
 * either builds the immutable holder or throws when the TextView is absent.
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

import util.StringDecoder;

public final class WefComYunyingHutouWsaapnb39ActivityRgbdsa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextAbpdkm;

  private WefComYunyingHutouWsaapnb39ActivityRgbdsa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextAbpdkm) {
    this.rootView = rootView;
    this.tvTextAbpdkm = tvTextAbpdkm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouWsaapnb39ActivityRgbdsa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouWsaapnb39ActivityRgbdsa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, while still
    // using the parent for layout params; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_wsaapnb39_activity_rgbdsa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouWsaapnb39ActivityRgbdsa0Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the id that was sought.
    missingId: {
      id = R.id.tv_text_abpdkm;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WefComYunyingHutouWsaapnb39ActivityRgbdsa0Binding((LinearLayout) rootView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
    								.concat(missingId));
  }
}
