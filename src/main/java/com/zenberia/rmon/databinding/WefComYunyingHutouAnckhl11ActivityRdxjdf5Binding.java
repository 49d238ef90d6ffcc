/*
 * Maps a layout whose root is a LinearLayout onto typed fields, holding one required TextView.
 * Callers inflate through either overload or pass an existing tree to bind; bind does one ID
 * lookup and returns a binding whose fields stay fixed afterwards.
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

public final class WefComYunyingHutouAnckhl11ActivityRdxjdf5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always present after bind succeeds, because bind throws instead of building a binding when
   * this view is missing.
   */
  @NonNull
  public final TextView tvTextOxardv;

  private WefComYunyingHutouAnckhl11ActivityRdxjdf5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextOxardv) {
    this.rootView = rootView;
    this.tvTextOxardv = tvTextOxardv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityRdxjdf5Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityRdxjdf5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root suitable layout params without
    // attaching it; addView below attaches on request, and then parent cannot be null.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_anckhl11_activity_rdxjdf5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityRdxjdf5Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns a failed lookup into a jump past the return to the error path.
    missingId: {
      id = R.id.tv_text_oxardv;
      TextView tvTextOxardv = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOxardv == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; otherwise the cast throws.
      return new WefComYunyingHutouAnckhl11ActivityRdxjdf5Binding((LinearLayout) rootView,
          tvTextOxardv);
    }
    // The missing ID is turned into its resource name and added to the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
