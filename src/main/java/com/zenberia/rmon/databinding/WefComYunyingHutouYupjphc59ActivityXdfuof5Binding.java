/*
 * Holds typed references into one inflated layout: a LinearLayout root and a single TextView. Both
 * inflate overloads inflate the layout and hand the root to bind. bind finds the TextView by id
 * and then calls the private constructor. A root the caller inflated can be bound directly.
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

public final class WefComYunyingHutouYupjphc59ActivityXdfuof5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextQcxrow;

  private WefComYunyingHutouYupjphc59ActivityXdfuof5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextQcxrow) {
    this.rootView = rootView;
    this.tvTextQcxrow = tvTextQcxrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouYupjphc59ActivityXdfuof5Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouYupjphc59ActivityXdfuof5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build layout params. The optional addView that follows
    // needs a non-null parent when attachToParent is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_yupjphc59_activity_xdfuof5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouYupjphc59ActivityXdfuof5Binding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing so the error below is thrown.
    int id;
    missingId: {
      id = R.id.tv_text_qcxrow;
      TextView tvTextQcxrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQcxrow == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root throws ClassCastException here.
      return new WefComYunyingHutouYupjphc59ActivityXdfuof5Binding((LinearLayout) rootView,
          tvTextQcxrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error joins the decoded prefix with the missing id's resource name, such as
    // package:id/tv_text_qcxrow.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
