/*
 * Binds a firmware info row from R.layout.item_camera_info_firmware: a LinearLayout root with a
 * name text view and a value text view. The inflate overloads inflate the layout and pass it to
 * bind. bind looks up both text views by id and returns the binding, or throws naming the first
 * one that is missing.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

/**
 * Binding класс для представления пункта из списка с информацией о камере. Применяется для отображения информации о прошивке.
 *
 */
@SuppressWarnings("all")
public final class ItemCameraInfoFirmwareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Paired with tvValue; the two share a type, so the order of the constructor arguments alone
     * decides which view lands in which field.
     */
    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvValue;

    private ItemCameraInfoFirmwareBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvValue) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCameraInfoFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCameraInfoFirmwareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.item_camera_info_firmware, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCameraInfoFirmwareBinding bind(@NonNull View rootView) {
        int id;
        // tv_name is checked first, so if both text views are absent, the exception names
        // R.id.tv_name.
        missingId: {
            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_value;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ItemCameraInfoFirmwareBinding((LinearLayout) rootView, tvName, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, reporting the resource name of the text view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
