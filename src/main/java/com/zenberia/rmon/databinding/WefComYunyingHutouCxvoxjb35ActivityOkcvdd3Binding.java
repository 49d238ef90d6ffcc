/*
 * Wraps one inflated layout whose root is a LinearLayout holding a single TextView found by the id
 * tv_text_mgufvq. Both inflate overloads end in bind, which looks the child up once and stores
 * both views in final fields that callers then read directly.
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

public final class WefComYunyingHutouCxvoxjb35ActivityOkcvdd3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextMgufvq;

  /**
   * Private, so each instance comes from bind after the child lookup succeeded.
   */
  private WefComYunyingHutouCxvoxjb35ActivityOkcvdd3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextMgufvq) {
    this.rootView = rootView;
    this.tvTextMgufvq = tvTextMgufvq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityOkcvdd3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityOkcvdd3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than parent, which
    // bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_cxvoxjb35_activity_okcvdd3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouCxvoxjb35ActivityOkcvdd3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text_mgufvq;
      TextView tvTextMgufvq = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMgufvq == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new WefComYunyingHutouCxvoxjb35ActivityOkcvdd3Binding((LinearLayout) rootView,
          tvTextMgufvq);
    }
    // Reached only when the lookup returned null; the missing id's resource name is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
