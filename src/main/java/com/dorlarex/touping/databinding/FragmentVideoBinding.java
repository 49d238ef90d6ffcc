/*
 * Binds the fragment_video layout: a LinearLayout root plus four children, two LinearLayouts, a
 * RecyclerView and a TextView. inflate builds the tree and passes the root to bind. bind resolves
 * each child by id and returns an instance only when all four exist, otherwise throwing with the
 * first missing id.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class FragmentVideoBinding implements ViewBinding {
  /**
   * The root, reachable through getRoot. Its type is fixed by the LinearLayout cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout fifeNotLayout;

  @NonNull
  public final RecyclerView fifeRecyclerView;

  @NonNull
  public final TextView requestBtn;

  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dataLayout,
      @NonNull LinearLayout fifeNotLayout, @NonNull RecyclerView fifeRecyclerView,
      @NonNull TextView requestBtn) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.fifeNotLayout = fifeNotLayout;
    this.fifeRecyclerView = fifeRecyclerView;
    this.requestBtn = requestBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. addView below attaches it only on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Worked case: when fifeRecyclerView is missing, the first two lookups succeed, id becomes
    // R.id.fifeRecyclerView, and requestBtn is never searched.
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

      id = R.id.requestBtn;
      TextView requestBtn = rootView.findViewById(id);
      if (requestBtn == null) {
        break missingId;
      }

      // All four children were found. rootView must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentVideoBinding((LinearLayout) rootView, dataLayout, fifeNotLayout,
          fifeRecyclerView, requestBtn);
    }
    // Turns the failing id into its package:id/entry name, which is appended to the decoded prefix
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
