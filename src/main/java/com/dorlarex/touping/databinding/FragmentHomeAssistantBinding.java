/*
 * Provides typed references to the eleven views of the fragment_home_assistant layout, whose root
 * is a LinearLayout. These include a RadioGroup, three RadioButtons, a title area and a ViewPager.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each id in
 * declaration order, stops at the first one absent, and throws with its resource name. When all
 * are present, it passes every view to the private constructor. getRoot returns the root view for
 * the caller to display.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import strings.StringDecoder;

public final class FragmentHomeAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLine1;

  @NonNull
  public final ImageView imageLine2;

  @NonNull
  public final ImageView imageLine3;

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
   * Assigns all eleven references exactly once. The radio buttons and the group are stored
   * separately, so callers reach each button directly rather than through the group.
   */
  private FragmentHomeAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLine1, @NonNull ImageView imageLine2, @NonNull ImageView imageLine3,
      @NonNull ConstraintLayout myTitle, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioImage, @NonNull RadioButton radioMusic,
      @NonNull RadioButton radioVideo, @NonNull TextView title, @NonNull View view,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageLine1 = imageLine1;
    this.imageLine2 = imageLine2;
    this.imageLine3 = imageLine3;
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
  public static FragmentHomeAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the result the layout's own root, which the cast in bind depends
    // on. The parent, if any, shapes only the layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_assistant, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAssistantBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in this order: imageLine1, imageLine2, imageLine3, my_title, radioGroup,
    // radioImage, radioMusic, radioVideo, title, view, viewPager. Any one returning null ends the
    // block at once, and the later ids are not searched.
    missingId: {
      id = R.id.imageLine1;
      ImageView imageLine1 = rootView.findViewById(id);
      if (imageLine1 == null) {
        break missingId;
      }

      id = R.id.imageLine2;
      ImageView imageLine2 = rootView.findViewById(id);
      if (imageLine2 == null) {
        break missingId;
      }

      id = R.id.imageLine3;
      ImageView imageLine3 = rootView.findViewById(id);
      if (imageLine3 == null) {
        break missingId;
      }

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

      // findViewById searches the whole subtree of rootView. The buttons are found whether or not
      // they sit inside radioGroup in the layout, and their placement is not checked here.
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

      // ViewPager here is the androidx.viewpager class, so the layout element with this id must be
      // that type or a subclass.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven views resolved to non-null references. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentHomeAssistantBinding((LinearLayout) rootView, imageLine1, imageLine2,
          imageLine3, myTitle, radioGroup, radioImage, radioMusic, radioVideo, title, view,
          viewPager);
    }
    // Example: with the first eight views present and title missing, id holds R.id.title. The name
    // returned, of the form package:id/title, is concatenated onto the decoded prefix to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
