/*
 * Binds one layout whose root is a LinearLayout containing a single TextView, exposing both as
 * fields. Inflating goes through bind, which looks the child up by id and either returns the
 * binding or throws with the resource name of the missing view.
 */
package com.zenberia.rmon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

public final class WefComYunyingHutouTtlotz25ActivityFucxvj9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextEdbehe;

  /**
   * Private, so instances only come from bind, which passes a child it has already found.
   */
  private WefComYunyingHutouTtlotz25ActivityFucxvj9Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextEdbehe) {
    this.rootView = rootView;
    this.tvTextEdbehe = tvTextEdbehe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivityFucxvj9Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivityFucxvj9Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand when asked, so the parent is used only for
    // layout params during inflation.
    View root = inflater.inflate(R.layout.wef_com_norroza_hutou_ttlotz25_activity_fucxvj9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WefComYunyingHutouTtlotz25ActivityFucxvj9Binding bind(@NonNull View rootView) {
    // Falls through to the exception below when the child view is missing.
    int id;
    // If the lookup returns null, breaking here skips construction; id still holds the id that
    // failed, which the message below uses.
    missingId: {
      id = R.id.tv_text_edbehe;
      TextView tvTextEdbehe = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEdbehe == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new WefComYunyingHutouTtlotz25ActivityFucxvj9Binding((LinearLayout) rootView,
          tvTextEdbehe);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringDecoder.decode("", "").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
