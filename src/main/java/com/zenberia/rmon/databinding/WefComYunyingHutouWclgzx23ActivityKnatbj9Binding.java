/*
 * Gives typed access to one layout's LinearLayout root and the TextView inside it. The inflate
 * methods build the view tree and finish through bind, which looks the TextView up by id and
 * either constructs the binding or throws naming the missing id.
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

public final class WefComYunyingHutouWclgzx23ActivityKnatbj9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, since bind throws instead of calling the constructor when the
   * lookup fails.
   */
  @NonNull
  public final TextView tvTextNqjbqu;

  private WefComYunyingHutouWclgzx23ActivityKnatbj9Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextNqjbqu) {
    this.rootView = rootView;
    this.tvTextNqjbqu = tvTextNqjbqu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityKnatbj9Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false; the root is then
    // detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityKnatbj9Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root itself; with true, inflate would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_wclgzx23_activity_knatbj9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityKnatbj9Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_nqjbqu;
      TextView tvTextNqjbqu = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNqjbqu == null) {
        // Jumps past the return to the throw, keeping the found-view path and the failure path in
        // one method.
        break missingId;
      }

      return new WefComYunyingHutouWclgzx23ActivityKnatbj9Binding((LinearLayout) rootView, tvTextNqjbqu);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
