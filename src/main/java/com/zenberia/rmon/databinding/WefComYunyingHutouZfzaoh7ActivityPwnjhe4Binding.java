/*
 * Binds the layout wef_com_norroza_hutou_zfzaoh7_activity_pwnjhe4, whose root is a LinearLayout,
 * to its single TextView child tv_text_jdvgun. Both inflate overloads build the view tree and pass
 * it to bind. bind finds the child by id and returns a binding holding both views, or throws
 * NullPointerException naming the id when the child is absent.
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

public final class WefComYunyingHutouZfzaoh7ActivityPwnjhe4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextJdvgun;

  private WefComYunyingHutouZfzaoh7ActivityPwnjhe4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextJdvgun) {
    this.rootView = rootView;
    this.tvTextJdvgun = tvTextJdvgun;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouZfzaoh7ActivityPwnjhe4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouZfzaoh7ActivityPwnjhe4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which bind needs to
    // wrap. Attaching is done by hand below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_zfzaoh7_activity_pwnjhe4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouZfzaoh7ActivityPwnjhe4Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.tv_text_jdvgun;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new WefComYunyingHutouZfzaoh7ActivityPwnjhe4Binding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
