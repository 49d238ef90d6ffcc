/*
 * Gives typed access to one inflated layout, made of a LinearLayout root and one TextView. The two
 * inflate methods create the tree and call bind, which looks up the child by id once and
 * constructs the binding; a missing child stops binding with an exception.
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

public final class WefComYunyingHutouTkiosg6ActivityJrvbtd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled once by bind after a non-null lookup, so it needs no null checks later.
   */
  @NonNull
  public final TextView tvTextPwxshm;

  private WefComYunyingHutouTkiosg6ActivityJrvbtd3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextPwxshm) {
    this.rootView = rootView;
    this.tvTextPwxshm = tvTextPwxshm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouTkiosg6ActivityJrvbtd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, letting parent supply layout params, and attaches afterwards only
   * if attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static WefComYunyingHutouTkiosg6ActivityJrvbtd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_tkiosg6_activity_jrvbtd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouTkiosg6ActivityJrvbtd3Binding bind(@NonNull View rootView) {
    // A missing child view ends in an exception that names its resource id.
    int id;
    missingId: {
      id = R.id.tv_text_pwxshm;
      TextView tvTextPwxshm = ViewBindings.findChildViewById(rootView, id);
      if (tvTextPwxshm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; other root types throw ClassCastException.
      return new WefComYunyingHutouTkiosg6ActivityJrvbtd3Binding((LinearLayout) rootView,
          tvTextPwxshm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
