/*
 * Binds the audit_activity_note_details layout to typed final references to its views. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up seven child views
 * by id in a fixed order and throws on the first one that is absent. If all are found, it passes
 * them and the root to the private constructor, and getRoot later returns that root.
 */
package com.dorlarex.touping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import strings.StringDecoder;

public final class AuditActivityNoteDetailsBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addMaterial;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ConstraintLayout myTitle;

  @NonNull
  public final RecyclerView rvNotesDetails;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AuditActivityNoteDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMaterial, @NonNull ImageView backImg,
      @NonNull LinearLayout emptyLayout, @NonNull ConstraintLayout myTitle,
      @NonNull RecyclerView rvNotesDetails, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.addMaterial = addMaterial;
    this.backImg = backImg;
    this.emptyLayout = emptyLayout;
    this.myTitle = myTitle;
    this.rvNotesDetails = rvNotesDetails;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditActivityNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditActivityNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent. The parent, when given, still supplies layout parameters, and any attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.audit_activity_note_details, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditActivityNoteDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first view
    // that was not found, and the code after the block uses it for the error.
    missingId: {
      id = R.id.add_material;
      ImageView addMaterial = rootView.findViewById(id);
      if (addMaterial == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = rootView.findViewById(id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.my_title;
      ConstraintLayout myTitle = rootView.findViewById(id);
      if (myTitle == null) {
        break missingId;
      }

      id = R.id.rv_notes_details;
      RecyclerView rvNotesDetails = rootView.findViewById(id);
      if (rvNotesDetails == null) {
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

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AuditActivityNoteDetailsBinding((ConstraintLayout) rootView, addMaterial, backImg,
          emptyLayout, myTitle, rvNotesDetails, title, view);
    }
    // Example: if add_material is found but back_img is not, id still holds R.id.back_img.
    // getResourceName then returns a name of the form package:id/back_img, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
