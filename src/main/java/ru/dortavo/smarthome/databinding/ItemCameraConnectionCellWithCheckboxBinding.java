/*
 * Binds a camera connection row from R.layout.item_camera_connection_cell_with_checkbox: a
 * LinearLayout root holding an ImageView used as the checkbox and a TextView. The inflate
 * overloads inflate the layout and pass it to bind. bind looks up both children by id and returns
 * the binding, or throws naming the first one missing.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

/**
 * Binding класс для представления ячейки подключения камеры с чекбоксом и текстом.
 *
 */
@SuppressWarnings("all")
public final class ItemCameraConnectionCellWithCheckboxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as an ImageView, not a CheckBox, so any checked state has to be shown by changing its
     * image.
     */
    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final TextView text;

    private ItemCameraConnectionCellWithCheckboxBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView checkbox, @NonNull TextView text) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraConnectionCellWithCheckboxBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraConnectionCellWithCheckboxBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only contributes layout params; attaching happens below
        // and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_camera_connection_cell_with_checkbox, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraConnectionCellWithCheckboxBinding bind(@NonNull View rootView) {
        int id;
        // checkbox is looked up before text, so if both are absent the exception names
        // R.id.checkbox.
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemCameraConnectionCellWithCheckboxBinding((LinearLayout) rootView,
                    checkbox, text);
        }
        // Reached only after a break, with id holding the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
