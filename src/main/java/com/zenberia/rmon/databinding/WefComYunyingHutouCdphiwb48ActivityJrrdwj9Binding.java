/*
 * Gives typed access to one layout whose root is a LinearLayout holding a single TextView. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind, which
 * finds the TextView by id and returns a new binding or throws naming the missing id.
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

public final class WefComYunyingHutouCdphiwb48ActivityJrrdwj9Binding implements ViewBinding {
  /**
   * bind casts any root to LinearLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextEwslon;

  private WefComYunyingHutouCdphiwb48ActivityJrrdwj9Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextEwslon) {
    this.rootView = rootView;
    this.tvTextEwslon = tvTextEwslon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouCdphiwb48ActivityJrrdwj9Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouCdphiwb48ActivityJrrdwj9Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the parent
    // only supplies layout params before addView attaches it.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_cdphiwb48_activity_jrrdwj9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouCdphiwb48ActivityJrrdwj9Binding bind(@NonNull View rootView) {
    int id;
    // Breaks out of the block when the required view is missing.
    missingId: {
      id = R.id.tv_text_ewslon;
      TextView tvTextEwslon = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEwslon == null) {
        break missingId;
      }

      return new WefComYunyingHutouCdphiwb48ActivityJrrdwj9Binding((LinearLayout) rootView, tvTextEwslon);
    }
    // Resolves the missing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
