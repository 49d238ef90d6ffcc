/*
 * Binds the help-and-feedback screen's views to typed fields. inflate builds
 * R.layout.activity_help_and_feedback and hands the root to bind. bind checks thirteen required
 * children in a fixed order: back, two edit fields, a length label, seven radio buttons, submit
 * and the title bar. The binding is built only if all thirteen are present. The first missing one
 * ends the lookup with a NullPointerException carrying its resource name. All fields are final and
 * set once by the private constructor, so users never see a null view.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

/**
 * With thirteen required lookups, removing or renaming any of these ids in the layout makes bind
 * throw at runtime.
 */
public final class ActivityHelpAndFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * An editable field, distinct from feedbackContentEdit; both are EditText, so their text can be
   * read through getText.
   */
  @NonNull
  public final EditText contact;

  /**
   * A plain TextView next to the feedback field; what it displays is set elsewhere.
   */
  @NonNull
  public final TextView editTextLength;

  @NonNull
  public final EditText feedbackContentEdit;

  /**
   * radio1 to radio7 are seven separate required fields. Adding an eighth button means adding a
   * field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final TextView submit;

  @NonNull
  public final RelativeLayout titleBarView;

  /**
   * Private: only bind creates instances, and it passes views it has already checked for null.
   */
  private ActivityHelpAndFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText contact, @NonNull TextView editTextLength,
      @NonNull EditText feedbackContentEdit, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RadioButton radio5, @NonNull RadioButton radio6, @NonNull RadioButton radio7,
      @NonNull TextView submit, @NonNull RelativeLayout titleBarView) {
    this.rootView = rootView;
    this.back = back;
    this.contact = contact;
    this.editTextLength = editTextLength;
    this.feedbackContentEdit = feedbackContentEdit;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.submit = submit;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, which runs only when requested.
    View root = inflater.inflate(R.layout.activity_help_and_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpAndFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id holding the missing view, so exactly
    // one id is reported even if several are absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contact;
      EditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.edit_text_length;
      TextView editTextLength = ViewBindings.findChildViewById(rootView, id);
      if (editTextLength == null) {
        break missingId;
      }

      id = R.id.feedback_content_edit;
      EditText feedbackContentEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEdit == null) {
        break missingId;
      }

      // The radio buttons are checked in order from 1 to 7. If both radio3 and radio5 were
      // missing, radio3 would be the one named.
      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = ViewBindings.findChildViewById(rootView, id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio6;
      RadioButton radio6 = ViewBindings.findChildViewById(rootView, id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio7;
      RadioButton radio7 = ViewBindings.findChildViewById(rootView, id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      RelativeLayout titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Several share a type, such as
      // seven RadioButtons and two EditTexts, so a swap would still compile.
      return new ActivityHelpAndFeedbackBinding((LinearLayout) rootView, back, contact,
          editTextLength, feedbackContentEdit, radio1, radio2, radio3, radio4, radio5, radio6,
          radio7, submit, titleBarView);
    }
    // Converts the failing id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
