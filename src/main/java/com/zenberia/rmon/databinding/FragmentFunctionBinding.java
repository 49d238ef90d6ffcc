/*
 * Binds the fragment_function layout to five TextView fields. inflate creates the tree and
 * delegates to bind, which resolves each child by id in a fixed order. It builds the binding only
 * when all five are present; otherwise it throws with the missing id's resource name.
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

public final class FragmentFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView electricity;

  @NonNull
  public final TextView phoneSpeed;

  @NonNull
  public final TextView safe;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, after checking every view for null.
   */
  private FragmentFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView electricity,
      @NonNull TextView phoneSpeed, @NonNull TextView safe, @NonNull TextView temperature,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.electricity = electricity;
    this.phoneSpeed = phoneSpeed;
    this.safe = safe;
    this.temperature = temperature;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, the inflater uses it only for layout parameters. Attaching is done
    // below, so bind sees the same tree whether or not the root was added.
    View root = inflater.inflate(R.layout.fragment_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the first missing id
    // there. For example, with title absent but the other four present, the message names title.
    missingId: {
      id = R.id.electricity;
      TextView electricity = ViewBindings.findChildViewById(rootView, id);
      if (electricity == null) {
        break missingId;
      }

      id = R.id.phoneSpeed;
      TextView phoneSpeed = ViewBindings.findChildViewById(rootView, id);
      if (phoneSpeed == null) {
        break missingId;
      }

      id = R.id.safe;
      TextView safe = ViewBindings.findChildViewById(rootView, id);
      if (safe == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the NullPointerException used for missing children.
      return new FragmentFunctionBinding((ConstraintLayout) rootView, electricity, phoneSpeed, safe,
          temperature, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "")
                    .concat(missingId));
  }
}
