/*
 * Binds the sos_widget_item_layout layout: a FrameLayout root with a LinearLayout, an image view
 * and two text views beneath it. inflate turns the layout into views and calls bind. bind resolves
 * the four child IDs in order and builds the binding only when all are found; otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class SosWidgetItemLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivSosWidgetItemWarning;

    @NonNull
    public final LinearLayout llSosWidgetItem;

    @NonNull
    public final TextView tvSosWidgetItemLocation;

    @NonNull
    public final TextView tvSosWidgetItemStatus;

    private SosWidgetItemLayoutBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView ivSosWidgetItemWarning,
            @NonNull LinearLayout llSosWidgetItem,
            @NonNull TextView tvSosWidgetItemLocation,
            @NonNull TextView tvSosWidgetItemStatus
    ) {
        this.rootView = rootView;
        this.ivSosWidgetItemWarning = ivSosWidgetItemWarning;
        this.llSosWidgetItem = llSosWidgetItem;
        this.tvSosWidgetItemLocation = tvSosWidgetItemLocation;
        this.tvSosWidgetItemStatus = tvSosWidgetItemStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SosWidgetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SosWidgetItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root that bind casts, not
        // parent; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.sos_widget_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SosWidgetItemLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it identifies the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.iv_sos_widget_item_warning;
            ImageView ivSosWidgetItemWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivSosWidgetItemWarning == null) {
                break missingId;
            }

            id = R.id.ll_sos_widget_item;
            // Unlike the root, the LinearLayout is found by ID, so it must sit under the
            // FrameLayout root rather than be the root itself.
            LinearLayout llSosWidgetItem = ViewBindings.findChildViewById(rootView, id);
            if (llSosWidgetItem == null) {
                break missingId;
            }

            id = R.id.tv_sos_widget_item_location;
            TextView tvSosWidgetItemLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvSosWidgetItemLocation == null) {
                break missingId;
            }

            id = R.id.tv_sos_widget_item_status;
            TextView tvSosWidgetItemStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSosWidgetItemStatus == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the layout root is not a FrameLayout.
            return new SosWidgetItemLayoutBinding((FrameLayout) rootView, ivSosWidgetItemWarning, llSosWidgetItem, tvSosWidgetItemLocation, tvSosWidgetItemStatus);
        }
        // Example: with the warning image and LinearLayout present but tv_sos_widget_item_location
        // absent, the status lookup is skipped and the message names tv_sos_widget_item_location.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
