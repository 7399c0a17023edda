/*
 * Binds a Bluetooth net list item from R.layout.item_bluetooth_net: a ConstraintLayout root with
 * an icon and two text views. The inflate overloads inflate the layout and hand it to bind. bind
 * finds the three children by id in a fixed order and builds the binding, or throws naming the
 * first child it could not find.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

/**
 * Binding класс для представления пункта Bluetooth-сети.
 *
 */
public final class ItemBluetoothNetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivItemBlePointLeftIcon;

    @NonNull
    public final AppCompatTextView tvItemBlePointCaption;

    @NonNull
    public final AppCompatTextView tvItemBlePointTitle;

    private ItemBluetoothNetBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivItemBlePointLeftIcon,
        @NonNull AppCompatTextView tvItemBlePointCaption,
        @NonNull AppCompatTextView tvItemBlePointTitle
    ) {
        this.rootView = rootView;
        this.ivItemBlePointLeftIcon = ivItemBlePointLeftIcon;
        this.tvItemBlePointCaption = tvItemBlePointCaption;
        this.tvItemBlePointTitle = tvItemBlePointTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBluetoothNetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBluetoothNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attachToRoot is false; actual
        // attachment happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_bluetooth_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBluetoothNetBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view's id. If both caption and
        // title are missing, the message names tv_item_ble_point_caption because it is checked
        // first.
        missingId: {
            id = R.id.iv_item_ble_point_left_icon;
            AppCompatImageView ivItemBlePointLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemBlePointLeftIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_ble_point_caption;
            AppCompatTextView tvItemBlePointCaption = ViewBindings.findChildViewById(rootView, id);
            if (tvItemBlePointCaption == null) {
                break missingId;
            }

            id = R.id.tv_item_ble_point_title;
            AppCompatTextView tvItemBlePointTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemBlePointTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. The two
            // text views share a type, so swapping them here would still compile.
            return new ItemBluetoothNetBinding((ConstraintLayout) rootView, ivItemBlePointLeftIcon,
                    tvItemBlePointCaption, tvItemBlePointTitle);
        }
        // Reached only through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
