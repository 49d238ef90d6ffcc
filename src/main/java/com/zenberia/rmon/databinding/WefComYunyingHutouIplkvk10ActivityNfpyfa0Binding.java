/*
 * Ties a layout with a LinearLayout root and a single TextView to one object. Each inflate path
 * funnels into bind, which finds the TextView by id and either returns a new binding or throws
 * naming the missing id.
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

public final class WefComYunyingHutouIplkvk10ActivityNfpyfa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextKtvquq;

  private WefComYunyingHutouIplkvk10ActivityNfpyfa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextKtvquq) {
    this.rootView = rootView;
    this.tvTextKtvquq = tvTextKtvquq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityNfpyfa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityNfpyfa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent in with attachToRoot false gives the root layout params from it without
    // adding it; the addView below does the adding when requested.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_iplkvk10_activity_nfpyfa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouIplkvk10ActivityNfpyfa0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_ktvquq;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new WefComYunyingHutouIplkvk10ActivityNfpyfa0Binding((LinearLayout) rootView, textView);
    }
    // getResourceName turns the failed id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = StringDecoder.decode("", "")
                .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
