/*
 * Wraps the preparation progress item from R.layout.item_camera_connection_prepare_progress. Its
 * FrameLayout root is the only view this binding exposes. The inflate overloads inflate the layout
 * and pass it to bind, which checks for null and casts the root without any id lookups.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

/**
 * Binding класс для представления прогресса подготовки к подключению камеры.
 *
 */
public final class ItemCameraConnectionPrepareProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Only the root is kept; no children of the FrameLayout are bound by id.
     */
    private ItemCameraConnectionPrepareProgressBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraConnectionPrepareProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraConnectionPrepareProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; attachToParent true requires a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.item_camera_connection_prepare_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraConnectionPrepareProgressBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at runtime, so this check gives an explicit error
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a FrameLayout.
        return new ItemCameraConnectionPrepareProgressBinding((FrameLayout) rootView);
    }
}
