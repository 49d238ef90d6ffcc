/*
 * Binds the dialog_permission_description layout. inflate builds the view tree and passes it to
 * bind, which finds the two TextViews by id and wraps them with the ConstraintLayout root, or
 * throws if either is missing.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

public final class DialogPermissionDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final TextView permissionsIllustrate;

  private DialogPermissionDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView introduce, @NonNull TextView permissionsIllustrate) {
    this.rootView = rootView;
    this.introduce = introduce;
    this.permissionsIllustrate = permissionsIllustrate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. Only a true attachToParent adds it, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break skips the constructor and falls through to the exception
    // below, with id still set to the view that was not found.
    missingId: {
      id = R.id.introduce;
      TextView introduce = ViewBindings.findChildViewById(rootView, id);
      if (introduce == null) {
        break missingId;
      }

      id = R.id.permissions_illustrate;
      TextView permissionsIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (permissionsIllustrate == null) {
        break missingId;
      }

      return new DialogPermissionDescriptionBinding((ConstraintLayout) rootView, introduce,
          permissionsIllustrate);
    }
    // If introduce is found but permissions_illustrate is not, id is R.id.permissions_illustrate
    // and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                                            .concat(missingId));
  }
}
