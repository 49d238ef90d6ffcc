/*
 * Holds typed references to the six views of the audit_add_material_item layout, with a
 * LinearLayout as the root. inflate creates the view tree and delegates to bind, which checks each
 * required id in turn. bind builds the binding only when every lookup succeeds; otherwise it
 * throws, naming the missing id.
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
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import strings.StringDecoder;

public final class AuditAddMaterialItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSelState;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Every field is assigned exactly once here and never reassigned, so the references stay tied to
   * one inflated tree.
   */
  private AuditAddMaterialItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivSelState, @NonNull ImageView ivType, @NonNull TextView tvDuration,
      @NonNull TextView tvSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivSelState = ivSelState;
    this.ivType = ivType;
    this.tvDuration = tvDuration;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditAddMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditAddMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, since attachToRoot is false. This keeps the
    // returned view the item's root, which bind needs.
    View root = inflater.inflate(R.layout.audit_add_material_item, parent, false);
    // Attaching manually requires a non-null parent; a null parent with true here fails inside
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditAddMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all of its descendants, so the views may sit at any depth
    // under the root.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_sel_state;
      ImageView ivSelState = rootView.findViewById(id);
      if (ivSelState == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups return non-null views. rootView must be a LinearLayout or
      // the cast throws.
      return new AuditAddMaterialItemBinding((LinearLayout) rootView, divider, ivSelState, ivType,
          tvDuration, tvSize, tvTitle);
    }
    // id is the resource that failed last. For example, a missing tv_size leaves R.id.tv_size
    // here, so the message ends with a name of the form package:id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
