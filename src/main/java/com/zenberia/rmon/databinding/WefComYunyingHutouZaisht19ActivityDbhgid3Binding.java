/*
 * Wraps a layout that has a LinearLayout root and one TextView child, exposing both as final
 * fields. Inflation always ends in bind, so a view tree built here and one supplied by a caller
 * are checked the same way. bind finds the TextView by id and throws NullPointerException, naming
 * the id, when it is absent.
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

public final class WefComYunyingHutouZaisht19ActivityDbhgid3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMqjsek;

  private WefComYunyingHutouZaisht19ActivityDbhgid3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMqjsek) {
    this.rootView = rootView;
    this.tvTextMqjsek = tvTextMqjsek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouZaisht19ActivityDbhgid3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouZaisht19ActivityDbhgid3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching is left to the branch below so
    // it happens at most once. The parent is still used for layout params.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_zaisht19_activity_dbhgid3, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouZaisht19ActivityDbhgid3Binding bind(@NonNull View rootView) {
    // Leaves the block for the error path below when the child view is missing.
    int id;
    missingId: {
      id = R.id.tv_text_mqjsek;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new WefComYunyingHutouZaisht19ActivityDbhgid3Binding((LinearLayout) rootView, tvText);
    }
    // On the missing-view path the message is the decoder's result concatenated with the full
    // resource name of the id that was not found.
    String missingId = StringDecoder.decode("", "")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
