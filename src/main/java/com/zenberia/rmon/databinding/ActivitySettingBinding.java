/*
 * Exposes the nine child views of the activity_setting layout through public final fields: six
 * RelativeLayouts, an ImageView, a CheckBox and a TextView. inflate builds the tree from that
 * layout and passes the root to bind. bind checks each id in a fixed order and only calls the
 * private constructor when every view is found. An id that cannot be resolved raises a
 * NullPointerException naming that id, so no instance ever carries a null view.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aboutUsLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout checkForUpdatesLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout helpAndFeedbackLayout;

  @NonNull
  public final RelativeLayout privacyPolicyLayout;

  @NonNull
  public final RelativeLayout titleBarView;

  @NonNull
  public final RelativeLayout userServiceAgreementLayout;

  @NonNull
  public final TextView versionNumber;

  /**
   * Only bind calls this, after confirming each argument is non-null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aboutUsLayout, @NonNull ImageView back,
      @NonNull RelativeLayout checkForUpdatesLayout, @NonNull CheckBox checkbox,
      @NonNull RelativeLayout helpAndFeedbackLayout, @NonNull RelativeLayout privacyPolicyLayout,
      @NonNull RelativeLayout titleBarView, @NonNull RelativeLayout userServiceAgreementLayout,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.aboutUsLayout = aboutUsLayout;
    this.back = back;
    this.checkForUpdatesLayout = checkForUpdatesLayout;
    this.checkbox = checkbox;
    this.helpAndFeedbackLayout = helpAndFeedbackLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.titleBarView = titleBarView;
    this.userServiceAgreementLayout = userServiceAgreementLayout;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so the returned view is the layout root,
    // not the parent; attaching is done below instead.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Storing id before each lookup lets the code after the block report exactly which view failed
    // without tracking any other state.
    missingId: {
      id = R.id.aboutUsLayout;
      RelativeLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkForUpdatesLayout;
      RelativeLayout checkForUpdatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkForUpdatesLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.helpAndFeedbackLayout;
      RelativeLayout helpAndFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpAndFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      RelativeLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      RelativeLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.userServiceAgreementLayout;
      RelativeLayout userServiceAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userServiceAgreementLayout == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutUsLayout, back,
          checkForUpdatesLayout, checkbox, helpAndFeedbackLayout, privacyPolicyLayout, titleBarView,
          userServiceAgreementLayout, versionNumber);
    }
    // A layout lacking checkbox, say, breaks after aboutUsLayout, back and checkForUpdatesLayout
    // are found. That leaves id as R.id.checkbox, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
