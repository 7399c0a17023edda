/*
 * Binds the firmware progress item from R.layout.item_camera_connection_firmware_progress, a
 * FrameLayout root containing one ProgressBar. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds the progress bar by id and returns the binding, or throws with that
 * id's resource name if it is missing.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

/**
 * Binding класс для представления прогресса прошивки при подключении камеры.
 *
 */
@SuppressWarnings("all")
public final class ItemCameraConnectionFirmwareProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A child of the FrameLayout found by id, unlike layouts whose root is the progress bar
     * itself.
     */
    @NonNull
    public final ProgressBar progress;

    private ItemCameraConnectionFirmwareProgressBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraConnectionFirmwareProgressBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraConnectionFirmwareProgressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so layout params are generated from parent; when
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.item_camera_connection_firmware_progress, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraConnectionFirmwareProgressBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any break here means R.id.progress was not found under the root.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new ItemCameraConnectionFirmwareProgressBinding((FrameLayout) rootView,
                    progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of R.id.progress, the only id that can fail here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
