/*
 * Wraps a layout with a LinearLayout root, exposing the root and one required TextView. Both
 * inflate overloads end in bind, which looks up the TextView by id and throws when it cannot be
 * found, so a built binding always has both views.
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

public final class WefComYunyingHutouBnghoi8ActivityAabhph7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextAqkacy;

  private WefComYunyingHutouBnghoi8ActivityAabhph7Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextAqkacy) {
    this.rootView = rootView;
    this.tvTextAqkacy = tvTextAqkacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouBnghoi8ActivityAabhph7Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouBnghoi8ActivityAabhph7Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation, and attaching is done
    // separately. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_bnghoi8_activity_aabhph7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouBnghoi8ActivityAabhph7Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Finding the view returns from inside the block, so the code after it runs only for a missing
    // view, with id left pointing at it.
    missingId: {
      id = R.id.tv_text_aqkacy;
      TextView tvTextAqkacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAqkacy == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new WefComYunyingHutouBnghoi8ActivityAabhph7Binding((LinearLayout) rootView,
          tvTextAqkacy);
    }
    // The id is converted to its resource name so the exception states which view was not present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
