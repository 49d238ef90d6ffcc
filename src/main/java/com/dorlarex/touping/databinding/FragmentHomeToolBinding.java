/*
 * Collects the fragment_home_tool layout's root ConstraintLayout and ten children into one object,
 * so the owning code touches views through fields. They include an EditText, two ShapeLinearLayout
 * containers, a LinearLayout, text views and a ConstraintLayout Guideline. inflate creates the
 * tree and delegates to bind. bind finds each child in a fixed sequence and constructs the binding
 * only once all have resolved, otherwise throwing with the first missing id.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;
import com.hjq.shape.layout.ShapeLinearLayout;

import StringKeys.StringDecoder;

public final class FragmentHomeToolBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnSearch;

  @NonNull
  public final ShapeLinearLayout dataLayout;

  @NonNull
  public final EditText edtIP;

  /**
   * A Guideline is a View subclass, so findViewById can return it like any other child even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvIpDetails;

  @NonNull
  public final View view;

  /**
   * Receives references bind has already resolved. No lookup or validation happens here.
   */
  private FragmentHomeToolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout btnSearch, @NonNull ShapeLinearLayout dataLayout,
      @NonNull EditText edtIP, @NonNull Guideline guideline, @NonNull LinearLayout loadingLayout,
      @NonNull ConstraintLayout myTitle, @NonNull TextView title, @NonNull TextView tvIpAddress,
      @NonNull TextView tvIpDetails, @NonNull View view) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.dataLayout = dataLayout;
    this.edtIP = edtIP;
    this.guideline = guideline;
    this.loadingLayout = loadingLayout;
    this.myTitle = myTitle;
    this.title = title;
    this.tvIpAddress = tvIpAddress;
    this.tvIpDetails = tvIpDetails;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Attaching
    // is done afterwards by addView. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeToolBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Order matters for error reporting. With edtIP and tvIpDetails both absent, the break happens
    // at the third step, so the message names edtIP.
    missingId: {
      id = R.id.btnSearch;
      ShapeLinearLayout btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ShapeLinearLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.edtIP;
      EditText edtIP = rootView.findViewById(id);
      if (edtIP == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      // my_title and title are separate ids. Both must be present for bind to succeed.
      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvIpDetails;
      TextView tvIpDetails = rootView.findViewById(id);
      if (tvIpDetails == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Only executed after all ten lookups returned views. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentHomeToolBinding((ConstraintLayout) rootView, btnSearch, dataLayout, edtIP,
          guideline, loadingLayout, myTitle, title, tvIpAddress, tvIpDetails, view);
    }
    // Resolves the failing id to its package:id/name text, for example one ending in id/view when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the decoded string concatenated with that name.
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
