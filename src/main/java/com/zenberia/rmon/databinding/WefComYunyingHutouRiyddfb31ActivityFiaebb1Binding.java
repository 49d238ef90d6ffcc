/*
 * Keeps the inflated LinearLayout root and its one TextView together, so an activity can use both
 * without searching the view tree again. The single-argument inflate passes a null parent, the
 * three-argument inflate optionally attaches the view, and both hand the view to bind. bind is the
 * only place an instance is created, and it throws when the TextView id is absent.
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

public final class WefComYunyingHutouRiyddfb31ActivityFiaebb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextYftpyx;

  private WefComYunyingHutouRiyddfb31ActivityFiaebb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextYftpyx) {
    this.rootView = rootView;
    this.tvTextYftpyx = tvTextYftpyx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityFiaebb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityFiaebb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view, so attachment happens only in
    // the branch below. If the flag is true, the parent must not be null.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_riyddfb31_activity_fiaebb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityFiaebb1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for the not-found case. When it is taken, id stays set to
    // the looked-up value, so the error message can name exactly which view was missing.
    missingId: {
      id = R.id.tv_text_yftpyx;
      TextView tvTextYftpyx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextYftpyx == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type causes a ClassCastException on this
      // cast.
      return new WefComYunyingHutouRiyddfb31ActivityFiaebb1Binding((LinearLayout) rootView,
          tvTextYftpyx);
    }
    // getResourceName turns the numeric id into its readable resource name, and that name is
    // appended to the decoded text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
