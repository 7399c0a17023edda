/*
 * Binds the sos_widget_large_preview_layout layout, a RelativeLayout root with two image views and
 * a header text beneath it. It looks up by the same IDs as the matching views in the large layout
 * binding, but has no grid, button or warning text. bind checks the three IDs in order and returns
 * a binding only when all are present; otherwise it throws naming the first missing one.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class SosWidgetLargePreviewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSosWidgetLargeBackground;

    @NonNull
    public final ImageView ivSosWidgetSmarthomeLargeIcon;

    @NonNull
    public final TextView tvSosWidgetLargeHeader;

    private SosWidgetLargePreviewLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivSosWidgetLargeBackground,
            @NonNull ImageView ivSosWidgetSmarthomeLargeIcon,
            @NonNull TextView tvSosWidgetLargeHeader
    ) {
        this.rootView = rootView;
        this.ivSosWidgetLargeBackground = ivSosWidgetLargeBackground;
        this.ivSosWidgetSmarthomeLargeIcon = ivSosWidgetSmarthomeLargeIcon;
        this.tvSosWidgetLargeHeader = tvSosWidgetLargeHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SosWidgetLargePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SosWidgetLargePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, which bind casts to
        // RelativeLayout; attachment, when asked for, is done by hand.
        View root = inflater.inflate(R.layout.sos_widget_large_preview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SosWidgetLargePreviewLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup fails, the ID left here is the one
        // reported.
        int id;
        missingId:
        {
            id = R.id.iv_sos_widget_large_background;
            ImageView ivSosWidgetLargeBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivSosWidgetLargeBackground == null) {
                break missingId;
            }

            id = R.id.iv_sos_widget_smarthome_large_icon;
            ImageView ivSosWidgetSmarthomeLargeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSosWidgetSmarthomeLargeIcon == null) {
                break missingId;
            }

            id = R.id.tv_sos_widget_large_header;
            TextView tvSosWidgetLargeHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSosWidgetLargeHeader == null) {
                break missingId;
            }

            // The cast requires the preview root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new SosWidgetLargePreviewLayoutBinding((RelativeLayout) rootView, ivSosWidgetLargeBackground, ivSosWidgetSmarthomeLargeIcon, tvSosWidgetLargeHeader);
        }
        // Example: if only tv_sos_widget_large_header is missing, both image lookups have already
        // succeeded, and the message ends with that header's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
