/*
 * Holds the LinearLayout root and single TextView of one layout, so callers need not look them up.
 * The two inflate methods and bind all reach bind's child lookup, which returns a new binding or
 * throws an exception naming the missing id's resource.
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

public final class WefComYunyingHutouTtlotz25ActivityQvzpli8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextSdeyky;

  private WefComYunyingHutouTtlotz25ActivityQvzpli8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextSdeyky) {
    this.rootView = rootView;
    this.tvTextSdeyky = tvTextSdeyky;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivityQvzpli8Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivityQvzpli8Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached, and the root is attached below only on request, so bind always
    // works on the layout's own root.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_ttlotz25_activity_qvzpli8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivityQvzpli8Binding bind(@NonNull View rootView) {
    // Falls through to the exception below when the child view is missing.
    int id;
    // If the child is missing, breaking out skips the return; id still holds the failed id for the
    // exception text.
    missingId: {
      id = R.id.tv_text_sdeyky;
      TextView tvTextSdeyky = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSdeyky == null) {
        break missingId;
      }

      // An unchecked cast, so a root of any other view type throws ClassCastException here.
      return new WefComYunyingHutouTtlotz25ActivityQvzpli8Binding((LinearLayout) rootView,
          tvTextSdeyky);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringDecoder.decode("", "").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
