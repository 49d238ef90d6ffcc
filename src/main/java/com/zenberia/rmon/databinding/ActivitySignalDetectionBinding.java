/*
 * Links the nine child views of the activity_signal_detection layout to typed fields, including
 * the InstrumentView and the fl_ad FrameLayout. inflate builds the tree from that layout and hands
 * the root to bind, which looks up each id in order and stops at the first that is absent. The
 * binding is created only when all lookups succeed; otherwise a NullPointerException reports the
 * absent view's resource name.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberia.rmon.R;

import StringKeys.StringDecoder;
import app.phone.tools.ui.view.InstrumentView;

public final class ActivitySignalDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final InstrumentView instrumentView;

  @NonNull
  public final TextView text;

  @NonNull
  public final RelativeLayout titleBarView;

  @NonNull
  public final TextView toConnect;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ActivitySignalDetectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView description, @NonNull TextView description2, @NonNull TextView deviceName,
      @NonNull FrameLayout flAd, @NonNull InstrumentView instrumentView, @NonNull TextView text,
      @NonNull RelativeLayout titleBarView, @NonNull TextView toConnect) {
    this.rootView = rootView;
    this.back = back;
    this.description = description;
    this.description2 = description2;
    this.deviceName = deviceName;
    this.flAd = flAd;
    this.instrumentView = instrumentView;
    this.text = text;
    this.titleBarView = titleBarView;
    this.toConnect = toConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignalDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignalDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.activity_signal_detection, parent, false);
    // Requires a non-null parent in this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignalDetectionBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor with id holding the view that was not found; later ids in the
    // sequence are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.instrumentView;
      InstrumentView instrumentView = ViewBindings.findChildViewById(rootView, id);
      if (instrumentView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      RelativeLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.toConnect;
      TextView toConnect = ViewBindings.findChildViewById(rootView, id);
      if (toConnect == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivitySignalDetectionBinding((LinearLayout) rootView, back, description,
          description2, deviceName, flAd, instrumentView, text, titleBarView, toConnect);
    }
    // For example, if description2 is absent, back and description are found first, id becomes
    // R.id.description2, and its full resource name is appended to the decoded text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
