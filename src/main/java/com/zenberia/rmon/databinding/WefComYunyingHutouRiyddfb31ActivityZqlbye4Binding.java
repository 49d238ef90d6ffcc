/*
 * Wraps a layout rooted in a LinearLayout and holds a reference to its single TextView. inflate
 * with only an inflater calls the three-argument form with a null parent, and that form hands the
 * view to bind. bind is the only route to the private constructor, and it throws when the TextView
 * id is absent, so a binding is never half-filled.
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

public final class WefComYunyingHutouRiyddfb31ActivityZqlbye4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextNafovg;

  private WefComYunyingHutouRiyddfb31ActivityZqlbye4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextNafovg) {
    this.rootView = rootView;
    this.tvTextNafovg = tvTextNafovg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityZqlbye4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityZqlbye4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without a parent link, and the branch below attaches it only on
    // request. A null parent combined with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_riyddfb31_activity_zqlbye4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouRiyddfb31ActivityZqlbye4Binding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block, so the return is skipped. The id already
    // assigned is then used to report which view is missing.
    missingId: {
      id = R.id.tv_text_nafovg;
      TextView tvTextNafovg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextNafovg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new WefComYunyingHutouRiyddfb31ActivityZqlbye4Binding((LinearLayout) rootView,
          tvTextNafovg);
    }
    // The missing id is resolved to its resource name and appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
