/*
 * Looks up the single TextView inside a LinearLayout-rooted layout and keeps both references for
 * callers. The inflate methods produce the root and hand it to bind, which either returns a new
 * binding or throws a NullPointerException when the child id is not found.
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

public final class WefComYunyingHutouTtlotz25ActivityHsntma0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextJtyurr;

  /**
   * Reached only from bind after a successful lookup, so neither field is ever null.
   */
  private WefComYunyingHutouTtlotz25ActivityHsntma0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextJtyurr) {
    this.rootView = rootView;
    this.tvTextJtyurr = tvTextJtyurr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivityHsntma0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivityHsntma0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens below only when requested, so bind always gets
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_ttlotz25_activity_hsntma0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivityHsntma0Binding bind(@NonNull View rootView) {
    // Falls through to the exception below when the child view is missing.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id for the error message
    // that follows.
    missingId: {
      id = R.id.tv_text_jtyurr;
      TextView tvTextJtyurr = ViewBindings.findChildViewById(rootView, id);
      if (tvTextJtyurr == null) {
        break missingId;
      }

      return new WefComYunyingHutouTtlotz25ActivityHsntma0Binding((LinearLayout) rootView,
          tvTextJtyurr);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringDecoder.decode("", "").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
