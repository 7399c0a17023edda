/*
 * Binds the archive face item layout: a face image, an unknown-group icon and a group label under
 * a ConstraintLayout root. inflate creates the view tree and hands it to bind. bind resolves the
 * three children once and stores them in final fields for the caller, or throws naming the first
 * ID it could not find.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

/**
 * Элемент с фото распознанного лица в архиве камеры
 */
public final class ItemFaceInCameraArchiveRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArchiveFace;

    @NonNull
    public final ImageView ivArchiveUnknownGroup;

    @NonNull
    public final TextView tvArchiveGroup;

    private ItemFaceInCameraArchiveRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArchiveFace, @NonNull ImageView ivArchiveUnknownGroup, @NonNull TextView tvArchiveGroup) {
        this.rootView = rootView;
        this.ivArchiveFace = ivArchiveFace;
        this.ivArchiveUnknownGroup = ivArchiveUnknownGroup;
        this.tvArchiveGroup = tvArchiveGroup;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaceInCameraArchiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaceInCameraArchiveRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is created detached; attaching, when requested, is done by addView and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_face_in_camera_archive_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaceInCameraArchiveRecordBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure path can report which ID was absent.
        int id;
        missingId:
        {
            id = R.id.iv_archive_face;
            ImageView ivArchiveFace = ViewBindings.findChildViewById(rootView, id);
            // A missing face image stops the lookups here, so the later IDs are not checked and
            // the error names iv_archive_face.
            if (ivArchiveFace == null) {
                break missingId;
            }

            id = R.id.iv_archive_unknown_group;
            ImageView ivArchiveUnknownGroup = ViewBindings.findChildViewById(rootView, id);
            if (ivArchiveUnknownGroup == null) {
                break missingId;
            }

            id = R.id.tv_archive_group;
            TextView tvArchiveGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvArchiveGroup == null) {
                break missingId;
            }

            // Reached only with all three children non-null; the cast fails if the layout root is
            // not a ConstraintLayout.
            return new ItemFaceInCameraArchiveRecordBinding((ConstraintLayout) rootView, ivArchiveFace, ivArchiveUnknownGroup, tvArchiveGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
