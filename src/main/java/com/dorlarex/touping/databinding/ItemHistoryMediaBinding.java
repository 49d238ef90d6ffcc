/*
 * Binds the item_history_media layout to typed fields, so callers can reach its delete icon, image
 * and text views without repeated lookups. Both inflate overloads end in bind. bind finds seven
 * views under the root and builds the object through the private constructor only if every one is
 * present, so each public field of an instance is non-null.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class ItemHistoryMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView fifeDuration;

  @NonNull
  public final ImageView fifeImage;

  @NonNull
  public final TextView fifeName;

  @NonNull
  public final TextView fifeSize;

  @NonNull
  public final TextView placeholders;

  @NonNull
  public final TextView screenCasting;

  private ItemHistoryMediaBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull TextView fifeDuration, @NonNull ImageView fifeImage, @NonNull TextView fifeName,
      @NonNull TextView fifeSize, @NonNull TextView placeholders, @NonNull TextView screenCasting) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.fifeDuration = fifeDuration;
    this.fifeImage = fifeImage;
    this.fifeName = fifeName;
    this.fifeSize = fifeSize;
    this.placeholders = placeholders;
    this.screenCasting = screenCasting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToParent false even when attaching, so it returns the
    // layout's own root rather than parent, and that root is what bind needs; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.item_history_media, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument overload always
      // passes false, so its null parent is never dereferenced.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the first missing view in
    // this order; for example, if deleteIcon is found but fifeDuration is not, id is
    // R.id.fifeDuration.
    missingId: {
      id = R.id.deleteIcon;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.fifeDuration;
      TextView fifeDuration = (TextView) rootView.findViewById(id);
      if (fifeDuration == null) {
        break missingId;
      }

      id = R.id.fifeImage;
      ImageView fifeImage = (ImageView) rootView.findViewById(id);
      if (fifeImage == null) {
        break missingId;
      }

      id = R.id.fifeName;
      TextView fifeName = (TextView) rootView.findViewById(id);
      if (fifeName == null) {
        break missingId;
      }

      id = R.id.fifeSize;
      TextView fifeSize = (TextView) rootView.findViewById(id);
      if (fifeSize == null) {
        break missingId;
      }

      id = R.id.placeholders;
      TextView placeholders = (TextView) rootView.findViewById(id);
      if (placeholders == null) {
        break missingId;
      }

      id = R.id.screenCasting;
      TextView screenCasting = (TextView) rootView.findViewById(id);
      if (screenCasting == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed. A root that is not a
      // LinearLayout fails here with a ClassCastException, not the NullPointerException below.
      return new ItemHistoryMediaBinding((LinearLayout) rootView, deleteIcon, fifeDuration,
          fifeImage, fifeName, fifeSize, placeholders, screenCasting);
    }
    // The failing id is turned into its full resource name and appended after the decoded prefix
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
