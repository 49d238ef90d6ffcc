/*
 * Maps one layout to typed fields: its LinearLayout root and one TextView. Either inflate overload
 * ends in bind, which searches the root for the TextView and, when it is found, builds the
 * binding; otherwise it throws with the id's resource name.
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

public final class WefComYunyingHutouWclgzx23ActivityQhkbhg6Binding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, which returns the LinearLayout type rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextClzdal;

  private WefComYunyingHutouWclgzx23ActivityQhkbhg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextClzdal) {
    this.rootView = rootView;
    this.tvTextClzdal = tvTextClzdal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityQhkbhg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityQhkbhg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, but the view is only attached in the branch
    // below, so passing a parent with false leaves the root detached.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_wclgzx23_activity_qhkbhg6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityQhkbhg6Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_clzdal;
      TextView tvTextClzdal = ViewBindings.findChildViewById(rootView, id);
      // The lookup returns null when no view beneath the root has this id, for example when bind
      // is given a root from another layout.
      if (tvTextClzdal == null) {
        break missingId;
      }

      return new WefComYunyingHutouWclgzx23ActivityQhkbhg6Binding((LinearLayout) rootView, tvTextClzdal);
    }
    // The exception message is the decoder's result followed by the resource name, so the failure
    // points to the exact missing view.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
