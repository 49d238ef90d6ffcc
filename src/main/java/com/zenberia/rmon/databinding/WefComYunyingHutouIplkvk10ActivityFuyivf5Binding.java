/*
 * Holds the LinearLayout root of one inflated layout and the single TextView inside it, found by
 * id. Both inflate overloads build the tree and pass it to bind, the only caller of the private
 * constructor.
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

public final class WefComYunyingHutouIplkvk10ActivityFuyivf5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextUsuzfp;

  private WefComYunyingHutouIplkvk10ActivityFuyivf5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextUsuzfp) {
    this.rootView = rootView;
    this.tvTextUsuzfp = tvTextUsuzfp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityFuyivf5Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityFuyivf5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens in addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_iplkvk10_activity_fuyivf5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityFuyivf5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_usuzfp;
      TextView tvTextUsuzfp = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUsuzfp == null) {
        // Leaving the labeled block keeps id set, so the code after it can name the view that was
        // not found.
        break missingId;
      }

      // Casting throws ClassCastException when the root view is not a LinearLayout.
      return new WefComYunyingHutouIplkvk10ActivityFuyivf5Binding((LinearLayout) rootView,
          tvTextUsuzfp);
    }
    // Reached only after a failed lookup; the message ends with the id's full resource name.
    String missingId = StringDecoder.decode("", "")
                .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
