/*
 * Binds the home_tab_item layout, a LinearLayout root with an ImageView and a TextView. inflate
 * builds the tree and passes it to bind, which finds both by id and returns the binding, or throws
 * naming the first one missing.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

public final class HomeTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabMainImage;

  @NonNull
  public final TextView tabMainText;

  /**
   * Private; bind supplies both views after checking each for null.
   */
  private HomeTabItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabMainImage,
      @NonNull TextView tabMainText) {
    this.rootView = rootView;
    this.tabMainImage = tabMainImage;
    this.tabMainText = tabMainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The root is added to parent afterwards only
    // on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_main_image;
      ImageView tabMainImage = ViewBindings.findChildViewById(rootView, id);
      if (tabMainImage == null) {
        break missingId;
      }

      id = R.id.tab_main_text;
      TextView tabMainText = ViewBindings.findChildViewById(rootView, id);
      if (tabMainText == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout; the children are found under
      // it.
      return new HomeTabItemBinding((LinearLayout) rootView, tabMainImage, tabMainText);
    }
    // If tab_main_image exists but tab_main_text does not, id is R.id.tab_main_text and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
