/*
 * Holds typed references into one inflated layout: the LinearLayout root and its one TextView.
 * Both inflate methods load R.layout and pass the root to bind, which looks the child up once and
 * returns a new binding, or throws when the child is missing.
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

public final class WefComYunyingHutouTkiosg6ActivityNnqdpf5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a constructed binding, because bind breaks out to the exception path when the
   * lookup fails.
   */
  @NonNull
  public final TextView tvTextLknlgc;

  private WefComYunyingHutouTkiosg6ActivityNnqdpf5Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLknlgc) {
    this.rootView = rootView;
    this.tvTextLknlgc = tvTextLknlgc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouTkiosg6ActivityNnqdpf5Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params; attaching happens by hand afterwards, and
   * attachToParent true requires parent to be non-null.
   */
  @NonNull
  public static WefComYunyingHutouTkiosg6ActivityNnqdpf5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_tkiosg6_activity_nnqdpf5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouTkiosg6ActivityNnqdpf5Binding bind(@NonNull View rootView) {
    // A missing child view ends in an exception that names its resource id.
    int id;
    missingId: {
      id = R.id.tv_text_lknlgc;
      TextView tvTextLknlgc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLknlgc == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException at
      // this point.
      return new WefComYunyingHutouTkiosg6ActivityNnqdpf5Binding((LinearLayout) rootView,
          tvTextLknlgc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
