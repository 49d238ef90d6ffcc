/*
 * Pairs one layout's LinearLayout root with the TextView it contains. inflate creates the views
 * and passes the root to bind; bind resolves the TextView by id and returns a binding, or throws a
 * NullPointerException whose message carries the missing id's resource name.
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

public final class WefComYunyingHutouWclgzx23ActivityOkdlri8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWdswza;

  private WefComYunyingHutouWclgzx23ActivityOkdlri8Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextWdswza) {
    this.rootView = rootView;
    // The constructor stores the two views as given; any check that they exist is done earlier, in
    // bind.
    this.tvTextWdswza = tvTextWdswza;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityOkdlri8Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityOkdlri8Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_wclgzx23_activity_okdlri8, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the root is added as the parent's last child, using the
      // layout params produced during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouWclgzx23ActivityOkdlri8Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to a single throw at the end, with id still
    // holding the value that failed.
    missingId: {
      id = R.id.tv_text_wdswza;
      TextView tvTextWdswza = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWdswza == null) {
        break missingId;
      }

      return new WefComYunyingHutouWclgzx23ActivityOkdlri8Binding((LinearLayout) rootView, tvTextWdswza);
    }
    // getResourceName needs a valid id from this package, which holds here since id always comes
    // from R.id.
    String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
