/*
 * Binds the fragment_history_video layout: a LinearLayout root with two nested LinearLayouts and a
 * RecyclerView. inflate inflates the layout and calls bind, which finds dataLayout, fifeNotLayout
 * and fifeRecyclerView by id in that order. Success yields an immutable set of references; the
 * first missing id raises NullPointerException with that id's resource name.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import strings.StringDecoder;

public final class FragmentHistoryVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout fifeNotLayout;

  @NonNull
  public final RecyclerView fifeRecyclerView;

  /**
   * Stores the checked views. Because the fields are final, a new binding is needed for each newly
   * inflated tree.
   */
  private FragmentHistoryVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataLayout, @NonNull LinearLayout fifeNotLayout,
      @NonNull RecyclerView fifeRecyclerView) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.fifeNotLayout = fifeNotLayout;
    this.fifeRecyclerView = fifeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the fragment layout's root and
    // any given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_history_video, parent, false);
    // With attachToParent true, parent must be non-null, since addView is invoked on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it identifies the view that caused it.
    missingId: {
      id = R.id.dataLayout;
      LinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.fifeNotLayout;
      LinearLayout fifeNotLayout = rootView.findViewById(id);
      if (fifeNotLayout == null) {
        break missingId;
      }

      id = R.id.fifeRecyclerView;
      RecyclerView fifeRecyclerView = rootView.findViewById(id);
      if (fifeRecyclerView == null) {
        break missingId;
      }

      // Reached only if all three views exist; rootView must be a LinearLayout for the cast.
      return new FragmentHistoryVideoBinding((LinearLayout) rootView, dataLayout, fifeNotLayout,
          fifeRecyclerView);
    }
    // Example: if dataLayout is found but fifeNotLayout is not, id is R.id.fifeNotLayout, and the
    // exception message ends with a name of the form package:id/fifeNotLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
