/*
 * Binds the lib_radio_group_wifi layout, whose FrameLayout root holds a RadioGroup and five
 * RadioButtons, to public fields. inflate produces the view tree and bind resolves the six views
 * in a fixed order. The first view that cannot be found aborts construction with a
 * NullPointerException carrying its resource name, so no half-filled binding is ever returned.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class LibRadioGroupWifiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAssistant;

  @NonNull
  public final RadioButton rbConnect;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioButton rbNotAudit;

  @NonNull
  public final RadioButton rbTool;

  private LibRadioGroupWifiBinding(@NonNull FrameLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbAssistant, @NonNull RadioButton rbConnect, @NonNull RadioButton rbMy,
      @NonNull RadioButton rbNotAudit, @NonNull RadioButton rbTool) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbAssistant = rbAssistant;
    this.rbConnect = rbConnect;
    this.rbMy = rbMy;
    this.rbNotAudit = rbNotAudit;
    this.rbTool = rbTool;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibRadioGroupWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibRadioGroupWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false so it returns the inflated root rather than parent;
    // parent, when given, still shapes the layout params.
    View root = inflater.inflate(R.layout.lib_radio_group_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibRadioGroupWifiBinding bind(@NonNull View rootView) {
    int id;
    // The radio group is looked up first, then the buttons; id always holds the current lookup, so
    // a break reports the earliest missing view, such as R.id.rb_my when only that button is
    // absent.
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

      id = R.id.rb_not_audit;
      RadioButton rbNotAudit = (RadioButton) rootView.findViewById(id);
      if (rbNotAudit == null) {
        break missingId;
      }

      id = R.id.rb_tool;
      RadioButton rbTool = (RadioButton) rootView.findViewById(id);
      if (rbTool == null) {
        break missingId;
      }

      // This line runs only after all six views are found. The root cast requires the layout's top
      // element to be a FrameLayout.
      return new LibRadioGroupWifiBinding((FrameLayout) rootView, radioGroup, rbAssistant, rbConnect,
          rbMy, rbNotAudit, rbTool);
    }
    // The id left from the failed lookup becomes a readable resource name that is appended to the
    // decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
