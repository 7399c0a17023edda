/*
 * Wraps a camera info row from R.layout.item_camera_info, whose root view is the whole row. The
 * inflate overloads inflate the layout and pass it to bind, which checks for null and casts it
 * without child lookups.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.cells.MTSCellCounterWithData;
import ru.dortavo.smarthome.R;

/**
 * Binding класс для представления пункта из списка с информацией о камере.
 *
 */
public final class ItemCameraInfoBinding implements ViewBinding {
    @NonNull
    private final MTSCellCounterWithData rootView;

    /**
     * Only the root is stored; its content is set through getRoot().
     */
    private ItemCameraInfoBinding(@NonNull MTSCellCounterWithData rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public MTSCellCounterWithData getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only; passing attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_camera_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraInfoBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so null is rejected here with an explicit message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not of the declared root type.
        return new ItemCameraInfoBinding((MTSCellCounterWithData) rootView);
    }
}
