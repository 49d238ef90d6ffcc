/*
 * Binds the dialog_password_connect layout to typed fields. inflate builds the view tree and hands
 * it to bind. bind looks up nine child views by id and returns a binding that holds them with the
 * ConstraintLayout root, or throws when any one of them is absent. The fields are final and set
 * once, so they keep pointing at the views found at bind time.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

public final class DialogPasswordConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView connect;

  @NonNull
  public final TextView connectDeviceName;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView selectStatusImg;

  @NonNull
  public final TextView shareWifi;

  @NonNull
  public final ImageView statusShare;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private DialogPasswordConnectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView connect, @NonNull TextView connectDeviceName,
      @NonNull RelativeLayout editLayout, @NonNull EditText passwordEdit,
      @NonNull ImageView selectStatusImg, @NonNull TextView shareWifi,
      @NonNull ImageView statusShare, @NonNull View view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.connect = connect;
    this.connectDeviceName = connectDeviceName;
    this.editLayout = editLayout;
    this.passwordEdit = passwordEdit;
    this.selectStatusImg = selectStatusImg;
    this.shareWifi = shareWifi;
    this.statusShare = statusShare;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, though parent still supplies its layout
    // parameters. Attaching is left to the next step, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_password_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordConnectBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves it holding the id of the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.cancel;
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.connect;
      TextView connect = ViewBindings.findChildViewById(rootView, id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.connect_device_name;
      TextView connectDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceName == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.select_status_img;
      ImageView selectStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (selectStatusImg == null) {
        break missingId;
      }

      id = R.id.share_wifi;
      TextView shareWifi = ViewBindings.findChildViewById(rootView, id);
      if (shareWifi == null) {
        break missingId;
      }

      id = R.id.status_share;
      ImageView statusShare = ViewBindings.findChildViewById(rootView, id);
      if (statusShare == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogPasswordConnectBinding((ConstraintLayout) rootView, cancel, connect,
          connectDeviceName, editLayout, passwordEdit, selectStatusImg, shareWifi, statusShare,
          view);
    }
    // Reached only through a break. For example, if cancel and connect exist but
    // connect_device_name does not, id is R.id.connect_device_name, and its resource name is
    // appended to the string from StringDecoder.decode in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
