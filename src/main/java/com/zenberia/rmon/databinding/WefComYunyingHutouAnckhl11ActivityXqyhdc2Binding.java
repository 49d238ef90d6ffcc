/*
 * Gives typed access to the views of one layout: a LinearLayout root with a single TextView found
 * by ID. Both inflate overloads end in bind, and bind either returns a binding with both views set
 * or throws, so no half-filled binding exists.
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

public final class WefComYunyingHutouAnckhl11ActivityXqyhdc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set in bind only after a successful lookup, so it is never null.
   */
  @NonNull
  public final TextView tvTextLyxxgs;

  private WefComYunyingHutouAnckhl11ActivityXqyhdc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLyxxgs) {
    this.rootView = rootView;
    this.tvTextLyxxgs = tvTextLyxxgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityXqyhdc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityXqyhdc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root suitable layout params;
    // attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_anckhl11_activity_xqyhdc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouAnckhl11ActivityXqyhdc2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, so the return runs only when the child was found.
    missingId: {
      id = R.id.tv_text_lyxxgs;
      TextView tvTextLyxxgs = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLyxxgs == null) {
        break missingId;
      }

      // The root view handed to bind must be a LinearLayout, or the cast fails.
      return new WefComYunyingHutouAnckhl11ActivityXqyhdc2Binding((LinearLayout) rootView,
          tvTextLyxxgs);
    }
    // The resource name of the missing ID is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
