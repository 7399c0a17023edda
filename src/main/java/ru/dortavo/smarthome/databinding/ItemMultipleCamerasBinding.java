/*
 * Binds the multiple-camera item: a FrameLayout containing a RecyclerView, a settings ImageView
 * and a RealtimeBlurView from a third-party blur library. bind finds the three children once, and
 * the caller then works with the public fields.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;

import ru.dortavo.smarthome.R;

/**
 * Элемент для отображения нескольких камер.
 */
public final class ItemMultipleCamerasBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivSettings;

    /**
     * A RealtimeBlurView from the com.github.mmin18 library, so that widget class must sit under
     * rbv_settings in the layout.
     */
    @NonNull
    public final RealtimeBlurView rbvSettings;

    @NonNull
    public final RecyclerView rvCameras;

    private ItemMultipleCamerasBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSettings, @NonNull RealtimeBlurView rbvSettings, @NonNull RecyclerView rvCameras) {
        this.rootView = rootView;
        this.ivSettings = ivSettings;
        this.rbvSettings = rbvSettings;
        this.rvCameras = rvCameras;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMultipleCamerasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMultipleCamerasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent, if any, only supplies LayoutParams, and a true flag with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_multiple_cameras, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMultipleCamerasBinding bind(@NonNull View rootView) {
        // The lookups run in field order: iv_settings, rbv_settings, rv_cameras. The first one
        // that returns null leaves its ID here for the message.
        int id;
        missingId:
        {
            id = R.id.iv_settings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.rbv_settings;
            RealtimeBlurView rbvSettings = ViewBindings.findChildViewById(rootView, id);
            if (rbvSettings == null) {
                break missingId;
            }

            id = R.id.rv_cameras;
            // The RecyclerView is resolved last; finding it means all three children exist.
            RecyclerView rvCameras = ViewBindings.findChildViewById(rootView, id);
            if (rvCameras == null) {
                break missingId;
            }

            return new ItemMultipleCamerasBinding((FrameLayout) rootView, ivSettings, rbvSettings, rvCameras);
        }
        // getResourceName converts the int ID to its resource name; for example, a missing
        // rv_cameras gives a message ending in id/rv_cameras.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
