/*
 * Binds the face item layout, a FrameLayout holding a check mark image and a SquareImageView for
 * the face, so callers reach both without searching the tree. bind finds both children by ID and
 * throws if either is absent.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.widgets.SquareImageView;

/**
 * Элемент с фото лица и отметкой выбора
 */
public final class ItemFaceInGroupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    /**
     * Typed as SquareImageView, so the view under iv_face must be that class or a subclass,
     * otherwise the lookup's cast fails.
     */
    @NonNull
    public final SquareImageView ivFace;

    private ItemFaceInGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCheck, @NonNull SquareImageView ivFace) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivFace = ivFace;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaceInGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaceInGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only shapes its LayoutParams; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_face_in_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaceInGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // ivCheck is looked up first, so if both views are missing the error names iv_check.
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_face;
            SquareImageView ivFace = ViewBindings.findChildViewById(rootView, id);
            if (ivFace == null) {
                break missingId;
            }

            return new ItemFaceInGroupBinding((FrameLayout) rootView, ivCheck, ivFace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
