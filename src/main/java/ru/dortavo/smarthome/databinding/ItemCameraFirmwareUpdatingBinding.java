/*
 * Wraps the firmware updating item from R.layout.item_camera_firmware_updating, exposing only its
 * LinearLayout root. The inflate overloads inflate the layout and pass it to bind, which checks
 * for null and casts without looking up children.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

/**
 * Binding класс для представления пункта обновления прошивки камеры.
 *
 */
public final class ItemCameraFirmwareUpdatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * No child views are stored; anything inside the LinearLayout must be reached through
     * getRoot().
     */
    private ItemCameraFirmwareUpdatingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraFirmwareUpdatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraFirmwareUpdatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent can supply layout params; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_camera_firmware_updating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraFirmwareUpdatingBinding bind(@NonNull View rootView) {
        // Runtime null check, since @NonNull alone is not enforced.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ItemCameraFirmwareUpdatingBinding((LinearLayout) rootView);
    }
}
