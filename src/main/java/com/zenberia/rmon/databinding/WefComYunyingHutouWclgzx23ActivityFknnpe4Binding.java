/*
 * Binds a layout whose root is a LinearLayout containing one TextView. The single-argument inflate
 * delegates to the three-argument one with no parent; that overload inflates, optionally attaches,
 * then calls bind, which either returns a filled instance or throws when the TextView is absent.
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

public final class WefComYunyingHutouWclgzx23ActivityFknnpe4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only by bind after a successful lookup, so it is non-null in every constructed instance.
   */
  @NonNull
  public final TextView tvTextQpkhid;

  private WefComYunyingHutouWclgzx23ActivityFknnpe4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextQpkhid) {
    this.rootView = rootView;
    this.tvTextQpkhid = tvTextQpkhid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityFknnpe4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityFknnpe4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs; attaching is done in the next step.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_wclgzx23_activity_fknnpe4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityFknnpe4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_qpkhid;
      TextView tvTextQpkhid = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQpkhid == null) {
        // A null lookup leaves the labeled block, skipping the return and reaching the throw
        // below.
        break missingId;
      }

      return new WefComYunyingHutouWclgzx23ActivityFknnpe4Binding((LinearLayout) rootView, tvTextQpkhid);
    }
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
