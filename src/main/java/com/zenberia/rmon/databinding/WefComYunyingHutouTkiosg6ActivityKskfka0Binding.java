/*
 * Caches the views of one layout as fields: its LinearLayout root and one TextView child.
 * Inflation runs through the three-argument inflate, which passes the new root to bind; bind
 * performs the single id lookup and builds the instance or throws when the view is missing.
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

public final class WefComYunyingHutouTkiosg6ActivityKskfka0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null whenever an instance exists, because bind throws before construction if the lookup
   * returns null.
   */
  @NonNull
  public final TextView tvTextQhjtkl;

  private WefComYunyingHutouTkiosg6ActivityKskfka0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextQhjtkl) {
    this.rootView = rootView;
    this.tvTextQhjtkl = tvTextQhjtkl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouTkiosg6ActivityKskfka0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used during inflation only for layout params; the explicit addView follows when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static WefComYunyingHutouTkiosg6ActivityKskfka0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_tkiosg6_activity_kskfka0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouTkiosg6ActivityKskfka0Binding bind(@NonNull View rootView) {
    // A missing child view ends in an exception that names its resource id.
    int id;
    missingId: {
      id = R.id.tv_text_qhjtkl;
      TextView tvTextQhjtkl = ViewBindings.findChildViewById(rootView, id);
      if (tvTextQhjtkl == null) {
        break missingId;
      }

      // Works only when the layout root is a LinearLayout; another type makes this cast throw
      // ClassCastException.
      return new WefComYunyingHutouTkiosg6ActivityKskfka0Binding((LinearLayout) rootView,
          tvTextQhjtkl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
