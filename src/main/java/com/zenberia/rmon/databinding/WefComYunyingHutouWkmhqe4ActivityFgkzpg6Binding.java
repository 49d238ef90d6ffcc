/*
 * Wraps a layout whose root is a LinearLayout holding one TextView, tvTextFgybtq, so callers get
 * typed access to both. Both inflate methods build the view tree and hand it to bind. bind finds
 * the TextView by id and either returns a new binding or throws when the view is missing.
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

public final class WefComYunyingHutouWkmhqe4ActivityFgkzpg6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextFgybtq;

  private WefComYunyingHutouWkmhqe4ActivityFgkzpg6Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextFgybtq) {
    this.rootView = rootView;
    this.tvTextFgybtq = tvTextFgybtq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouWkmhqe4ActivityFgkzpg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouWkmhqe4ActivityFgkzpg6Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params; the explicit addView
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_wkmhqe4_activity_fgkzpg6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouWkmhqe4ActivityFgkzpg6Binding bind(@NonNull View rootView) {
    int id;
    // Success returns from inside this labeled block, and a null lookup breaks out to the throw
    // below. A root that is not a LinearLayout makes the cast throw.
    missingId: {
      id = R.id.tv_text_fgybtq;
      TextView tvTextFgybtq = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFgybtq == null) {
        break missingId;
      }

      return new WefComYunyingHutouWkmhqe4ActivityFgkzpg6Binding((LinearLayout) rootView,
          tvTextFgybtq);
    }
    // The exception text joins the decoded prefix with the resource name of the missing id, looked
    // up through the root's Resources.
    String missingId = StringDecoder.decode("", "")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
