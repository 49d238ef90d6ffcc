/*
 * Gives typed access to a layout made of a LinearLayout root with one TextView child. Both inflate
 * overloads pass the inflated root to bind, which checks for the child by id and either builds the
 * binding or throws an exception that names the missing resource.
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

public final class WefComYunyingHutouTtlotz25ActivitySnfgcc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextTdsfbb;

  /**
   * Only bind creates instances, and it passes a child only after the lookup found it.
   */
  private WefComYunyingHutouTtlotz25ActivitySnfgcc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextTdsfbb) {
    this.rootView = rootView;
    this.tvTextTdsfbb = tvTextTdsfbb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivitySnfgcc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivitySnfgcc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies only layout params; the root is added to
    // the parent below when attachToParent is true.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_ttlotz25_activity_snfgcc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivitySnfgcc2Binding bind(@NonNull View rootView) {
    // Falls through to the exception below when the child view is missing.
    int id;
    // Breaking out on a null lookup skips the return and falls through to the exception, with id
    // kept for its message.
    missingId: {
      id = R.id.tv_text_tdsfbb;
      TextView tvTextTdsfbb = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTdsfbb == null) {
        break missingId;
      }

      return new WefComYunyingHutouTtlotz25ActivitySnfgcc2Binding((LinearLayout) rootView,
          tvTextTdsfbb);
    }
    // Maps the int id to its resource name so the exception identifies the view that is missing.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringDecoder.decode("", "").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
