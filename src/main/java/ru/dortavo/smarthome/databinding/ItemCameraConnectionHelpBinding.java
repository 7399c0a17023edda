/*
 * Wraps the help item from R.layout.item_camera_connection_help, whose root view is the whole
 * item. The inflate overloads inflate it and pass it to bind, which only checks for null and
 * casts, with no child lookups.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.dortavo.smarthome.R;

/**
 * Binding класс для представления пункта помощи при подключении камеры.
 *
 */
public final class ItemCameraConnectionHelpBinding implements ViewBinding {
    @NonNull
    private final MTSCellRightIcon rootView;

    /**
     * Stores only the root; callers configure the item through getRoot().
     */
    private ItemCameraConnectionHelpBinding(@NonNull MTSCellRightIcon rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public MTSCellRightIcon getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraConnectionHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraConnectionHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_camera_connection_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraConnectionHelpBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at runtime, so a null root is rejected explicitly here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not of the declared root type.
        return new ItemCameraConnectionHelpBinding((MTSCellRightIcon) rootView);
    }
}
