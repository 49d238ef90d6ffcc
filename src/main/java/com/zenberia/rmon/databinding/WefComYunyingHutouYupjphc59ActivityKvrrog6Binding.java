/*
 * Exposes one inflated layout through typed fields: a LinearLayout root and a single TextView
 * inside it. The inflate overloads inflate the layout and forward the root to bind. bind finds the
 * TextView by id and builds the instance with the private constructor. bind can also take a root
 * inflated elsewhere.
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

public final class WefComYunyingHutouYupjphc59ActivityKvrrog6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextHvihia;

  private WefComYunyingHutouYupjphc59ActivityKvrrog6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextHvihia) {
    this.rootView = rootView;
    this.tvTextHvihia = tvTextHvihia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouYupjphc59ActivityKvrrog6Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouYupjphc59ActivityKvrrog6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params, not to attach. The optional addView
    // below therefore needs a non-null parent whenever attachToParent is true, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_yupjphc59_activity_kvrrog6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouYupjphc59ActivityKvrrog6Binding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing so the error below is thrown.
    int id;
    missingId: {
      id = R.id.tv_text_hvihia;
      TextView tvTextHvihia = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHvihia == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new WefComYunyingHutouYupjphc59ActivityKvrrog6Binding((LinearLayout) rootView,
          tvTextHvihia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the decoded prefix plus the missing view's resource name, e.g.
    // package:id/tv_text_hvihia.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
