/*
 * Binds a single item_device row, whose root is a ShapeLinearLayout, to an ImageView and a
 * TextView child. inflate creates the row and passes it to bind, which requires both children and
 * throws with the first missing id otherwise.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;
import com.hjq.shape.layout.ShapeLinearLayout;

import StringKeys.StringDecoder;

public final class ItemDeviceBinding implements ViewBinding {
  /**
   * Row root returned by getRoot. bind casts it to ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView listviewItemImage;

  @NonNull
  public final TextView listviewItemLineOne;

  private ItemDeviceBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView listviewItemImage, @NonNull TextView listviewItemLineOne) {
    this.rootView = rootView;
    this.listviewItemImage = listviewItemImage;
    this.listviewItemLineOne = listviewItemLineOne;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row itself is returned. Pass attachToParent false when the
    // container adds rows on its own, because adding a view that already has a parent throws
    // IllegalStateException.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The image is checked first. If both children are absent, only listview_item_image is
    // reported.
    missingId: {
      id = R.id.listview_item_image;
      ImageView listviewItemImage = rootView.findViewById(id);
      if (listviewItemImage == null) {
        break missingId;
      }

      id = R.id.listview_item_line_one;
      TextView listviewItemLineOne = rootView.findViewById(id);
      if (listviewItemLineOne == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast throws ClassCastException unless the root is a
      // ShapeLinearLayout.
      return new ItemDeviceBinding((ShapeLinearLayout) rootView, listviewItemImage,
          listviewItemLineOne);
    }
    // id names the child that was not found, and becomes its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
