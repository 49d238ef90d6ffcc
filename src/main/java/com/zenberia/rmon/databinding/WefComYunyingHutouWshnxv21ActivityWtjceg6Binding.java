/*
 * Wraps a layout consisting of a LinearLayout root and one TextView, exposing them through getRoot
 * and a public final field. inflate creates the views, and bind checks and wraps them, throwing if
 * the TextView id is absent from the tree.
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

public final class WefComYunyingHutouWshnxv21ActivityWtjceg6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextEoywuo;

  private WefComYunyingHutouWshnxv21ActivityWtjceg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextEoywuo) {
    this.rootView = rootView;
    this.tvTextEoywuo = tvTextEoywuo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouWshnxv21ActivityWtjceg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouWshnxv21ActivityWtjceg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the view is attached afterwards,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_wshnxv21_activity_wtjceg6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouWshnxv21ActivityWtjceg6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_eoywuo;
      // Null here means the layout has no view with this id, which breaks to the error path.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WefComYunyingHutouWshnxv21ActivityWtjceg6Binding((LinearLayout) rootView,
          textView);
    }
    // getResourceName yields the package:type/entry form of the id, which is appended to the
    // StringDecoder result in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
    								.concat(missingId));
  }
}
