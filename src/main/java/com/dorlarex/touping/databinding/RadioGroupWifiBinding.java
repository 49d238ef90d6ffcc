/*
 * Binds the radio_group_wifi layout, whose ConstraintLayout root holds a RadioGroup and four
 * RadioButtons; unlike LibRadioGroupWifiBinding, it has no rb_not_audit button. bind finds the
 * five views in order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the missing resource.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class RadioGroupWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAssistant;

  @NonNull
  public final RadioButton rbConnect;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbTool;

  private RadioGroupWifiBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbAssistant, @NonNull RadioButton rbConnect, @NonNull RadioButton rbMy,
      @NonNull RadioButton rbTool) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbAssistant = rbAssistant;
    this.rbConnect = rbConnect;
    this.rbMy = rbMy;
    this.rbTool = rbTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so the returned view is this layout's root, which
    // bind expects; attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.radio_group_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupWifiBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_assistant;
      RadioButton rbAssistant = (RadioButton) rootView.findViewById(id);
      if (rbAssistant == null) {
        break missingId;
      }

      id = R.id.rb_connect;
      RadioButton rbConnect = (RadioButton) rootView.findViewById(id);
      if (rbConnect == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = (RadioButton) rootView.findViewById(id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rb_tool;
      RadioButton rbTool = (RadioButton) rootView.findViewById(id);
      if (rbTool == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new RadioGroupWifiBinding((ConstraintLayout) rootView, radioGroup, rbAssistant,
          rbConnect, rbMy, rbTool);
    }
    // The resource name of the missing id is appended to the decoded prefix to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
