/*
 * Binds the views of the fragment_home_assistant_file layout to typed final fields, so callers
 * reach each child without doing their own lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up eight children by id in a fixed order and builds an
 * instance only when every one is found. The instance keeps only these references, set once in the
 * constructor.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class FragmentHomeAssistantFileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its LinearLayout type depends on the cast in bind
   * succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioImage;

  @NonNull
  public final RadioButton radioMusic;

  @NonNull
  public final RadioButton radioVideo;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentHomeAssistantFileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout myTitle, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioImage, @NonNull RadioButton radioMusic,
      @NonNull RadioButton radioVideo, @NonNull TextView title, @NonNull View view,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.myTitle = myTitle;
    this.radioGroup = radioGroup;
    this.radioImage = radioImage;
    this.radioMusic = radioMusic;
    this.radioVideo = radioVideo;
    this.title = title;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAssistantFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAssistantFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout root
    // rather than the parent. The root is then added by hand. A non-null parent still supplies
    // layout params. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_assistant_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAssistantFileBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each step stores its id before searching, so after a break id still names the view that was
    // absent. findViewById searches rootView and all its descendants.
    missingId: {
      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioImage;
      RadioButton radioImage = rootView.findViewById(id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.radioMusic;
      RadioButton radioMusic = rootView.findViewById(id);
      if (radioMusic == null) {
        break missingId;
      }

      id = R.id.radioVideo;
      RadioButton radioVideo = rootView.findViewById(id);
      if (radioVideo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentHomeAssistantFileBinding((LinearLayout) rootView, myTitle, radioGroup,
          radioImage, radioMusic, radioVideo, title, view, viewPager);
    }
    // getResourceName turns the numeric id into its full package:id/entry form, for example ending
    // in id/viewPager when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is whatever StringDecoder.decode returns, followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
