/*
 * Binds the sos_widget_item_preview_layout layout. The binding has the same shape as the one for
 * sos_widget_item_layout: a FrameLayout root plus four children found by the same IDs. Both
 * inflate overloads lead to bind. bind checks the IDs in a fixed order and either returns a
 * binding with every view non-null or throws a NullPointerException carrying the first missing
 * ID's resource name.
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

public final class SosWidgetItemPreviewLayoutBinding implements ViewBinding {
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

    private SosWidgetItemPreviewLayoutBinding(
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
    public static SosWidgetItemPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SosWidgetItemPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root passed to bind rather
        // than parent, and attaching, if requested, happens by hand below.
        View root = inflater.inflate(R.layout.sos_widget_item_preview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SosWidgetItemPreviewLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so a break out of the labelled block leaves
        // it pointing at the missing view.
        int id;
        missingId:
        {
            id = R.id.iv_sos_widget_item_warning;
            ImageView ivSosWidgetItemWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivSosWidgetItemWarning == null) {
                break missingId;
            }

            id = R.id.ll_sos_widget_item;
            // The same IDs are looked up as in the non-preview item binding, so each layout must
            // declare all four or bind throws.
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

            // The cast requires the preview layout's root to be a FrameLayout; any other root type
            // throws ClassCastException.
            return new SosWidgetItemPreviewLayoutBinding((FrameLayout) rootView, ivSosWidgetItemWarning, llSosWidgetItem, tvSosWidgetItemLocation, tvSosWidgetItemStatus);
        }
        // Example: if ll_sos_widget_item is missing, the two text lookups never run, id holds
        // ll_sos_widget_item, and that resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
