/*
 * Binds the audit_activity_add_material layout and gives typed fields for its twelve children: a
 * ConstraintLayout, an ImageView, a RadioGroup with three RadioButtons, a RecyclerView, a
 * LinearLayout section and several text views. inflate turns the layout into a view tree and gives
 * its root to bind. bind resolves the ids in a fixed order and builds the binding only when all
 * twelve are found. A missing id ends bind with a NullPointerException naming that id, while a
 * view of the wrong class fails with a ClassCastException at its assignment.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlarex.touping.R;

import StringKeys.StringDecoder;

public final class AuditActivityAddMaterialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addMaterial;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final LinearLayout fifeNotLayout;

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
    public final TextView requestBtn;

    @NonNull
    public final RecyclerView rvMaterial;

    @NonNull
    public final TextView title;

    /**
     * Declared as plain View, so any view class under the id view satisfies bind.
     */
    @NonNull
    public final View view;

    /**
     * Private constructor; its parameter order is the order in which bind passes the found views.
     */
    private AuditActivityAddMaterialBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addMaterial, @NonNull ImageView backImg,
            @NonNull LinearLayout fifeNotLayout, @NonNull ConstraintLayout myTitle,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton radioImage,
            @NonNull RadioButton radioMusic, @NonNull RadioButton radioVideo,
            @NonNull TextView requestBtn, @NonNull RecyclerView rvMaterial, @NonNull TextView title,
            @NonNull View view) {
        this.rootView = rootView;
        this.addMaterial = addMaterial;
        this.backImg = backImg;
        this.fifeNotLayout = fifeNotLayout;
        this.myTitle = myTitle;
        this.radioGroup = radioGroup;
        this.radioImage = radioImage;
        this.radioMusic = radioMusic;
        this.radioVideo = radioVideo;
        this.requestBtn = requestBtn;
        this.rvMaterial = rvMaterial;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AuditActivityAddMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AuditActivityAddMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false returns the inflated root itself, which bind requires, while parent still
        // supplies the layout params for that root.
        View root = inflater.inflate(R.layout.audit_activity_add_material, parent, false);
        // Requires a non-null parent; with the one-argument inflate this branch is never taken.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AuditActivityAddMaterialBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the listed order and the first absent view is the one reported, so if
        // both radioImage and rvMaterial are missing, only radioImage appears in the message.
        missingId: {
            id = R.id.add_material;
            TextView addMaterial = rootView.findViewById(id);
            if (addMaterial == null) {
                break missingId;
            }

            id = R.id.back_img;
            ImageView backImg = rootView.findViewById(id);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.fifeNotLayout;
            LinearLayout fifeNotLayout = rootView.findViewById(id);
            if (fifeNotLayout == null) {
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

            id = R.id.radioImage;
            // The RadioButtons are searched from rootView, not from radioGroup, so the lookup
            // covers the whole tree.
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

            id = R.id.requestBtn;
            TextView requestBtn = rootView.findViewById(id);
            if (requestBtn == null) {
                break missingId;
            }

            id = R.id.rv_material;
            // If the id in the XML changes, this R.id constant must change with it, while the
            // field name rvMaterial can stay as it is.
            RecyclerView rvMaterial = rootView.findViewById(id);
            if (rvMaterial == null) {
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

            // The cast needs a ConstraintLayout root, and the twelve views must follow the
            // constructor's parameter order.
            return new AuditActivityAddMaterialBinding((ConstraintLayout) rootView, addMaterial,
                    backImg, fifeNotLayout, myTitle, radioGroup, radioImage, radioMusic, radioVideo,
                    requestBtn, rvMaterial, title, view);
        }
        // getResourceName maps the failing id, for instance R.id.requestBtn, to a name ending in
        // id/requestBtn, which is appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
