/*
 * Gives typed access to a layout whose root is a LinearLayout holding one TextView. Both inflate
 * methods end in bind, which finds the child by id and then either builds the binding or throws an
 * exception naming the missing resource.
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

public final class WefComYunyingHutouTpatklc63ActivityTrutab1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextNmlbnp;

  private WefComYunyingHutouTpatklc63ActivityTrutab1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextNmlbnp) {
    this.rootView = rootView;
    this.tvTextNmlbnp = tvTextNmlbnp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouTpatklc63ActivityTrutab1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouTpatklc63ActivityTrutab1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params here; when
    // attachToParent is true, the root is added to the parent in the next step.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_tpatklc63_activity_trutab1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouTpatklc63ActivityTrutab1Binding bind(@NonNull View rootView) {
    // Falls through to the exception below when the child view is missing.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed,
    // ready for the message below.
    missingId: {
      id = R.id.tv_text_nmlbnp;
      TextView tvTextNmlbnp = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNmlbnp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WefComYunyingHutouTpatklc63ActivityTrutab1Binding((LinearLayout) rootView,
          tvTextNmlbnp);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringDecoder.decode("", "").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
