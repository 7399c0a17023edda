/*
 * Binds the sos_widget_large_layout layout: a RelativeLayout root with a GridView, two image views
 * and three text views beneath it. inflate builds the tree and calls bind, which resolves the six
 * IDs in a fixed order. bind returns a binding only when every view is found, and throws for the
 * first one that is not. The large preview binding shares several of these IDs but lacks the grid,
 * button and warning views.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class SosWidgetLargeLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GridView gridSosWidget;

    @NonNull
    public final ImageView ivSosWidgetLargeBackground;

    @NonNull
    public final ImageView ivSosWidgetSmarthomeLargeIcon;

    @NonNull
    public final TextView tvSosWidgetLargeButton;

    @NonNull
    public final TextView tvSosWidgetLargeHeader;

    @NonNull
    public final TextView tvSosWidgetLargeWarning;

    private SosWidgetLargeLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull GridView gridSosWidget,
            @NonNull ImageView ivSosWidgetLargeBackground,
            @NonNull ImageView ivSosWidgetSmarthomeLargeIcon,
            @NonNull TextView tvSosWidgetLargeButton,
            @NonNull TextView tvSosWidgetLargeHeader,
            @NonNull TextView tvSosWidgetLargeWarning
    ) {
        this.rootView = rootView;
        this.gridSosWidget = gridSosWidget;
        this.ivSosWidgetLargeBackground = ivSosWidgetLargeBackground;
        this.ivSosWidgetSmarthomeLargeIcon = ivSosWidgetSmarthomeLargeIcon;
        this.tvSosWidgetLargeButton = tvSosWidgetLargeButton;
        this.tvSosWidgetLargeHeader = tvSosWidgetLargeHeader;
        this.tvSosWidgetLargeWarning = tvSosWidgetLargeWarning;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SosWidgetLargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SosWidgetLargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the RelativeLayout root that bind casts,
        // not parent; parent, if given, still supplies layout params before the manual addView.
        View root = inflater.inflate(R.layout.sos_widget_large_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SosWidgetLargeLayoutBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it identifies the missing view for
        // the message below.
        int id;
        missingId:
        {
            id = R.id.grid_sos_widget;
            // The grid is checked first, so a layout lacking it is reported as missing
            // grid_sos_widget even when other views are missing too.
            GridView gridSosWidget = ViewBindings.findChildViewById(rootView, id);
            if (gridSosWidget == null) {
                break missingId;
            }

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

            // The button, header and warning texts are all found by ID; none of them is the root,
            // which is only obtained by the cast at the end.
            id = R.id.tv_sos_widget_large_button;
            TextView tvSosWidgetLargeButton = ViewBindings.findChildViewById(rootView, id);
            if (tvSosWidgetLargeButton == null) {
                break missingId;
            }

            id = R.id.tv_sos_widget_large_header;
            TextView tvSosWidgetLargeHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSosWidgetLargeHeader == null) {
                break missingId;
            }

            id = R.id.tv_sos_widget_large_warning;
            TextView tvSosWidgetLargeWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvSosWidgetLargeWarning == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the layout root is not a RelativeLayout.
            return new SosWidgetLargeLayoutBinding((RelativeLayout) rootView, gridSosWidget, ivSosWidgetLargeBackground, ivSosWidgetSmarthomeLargeIcon, tvSosWidgetLargeButton, tvSosWidgetLargeHeader, tvSosWidgetLargeWarning);
        }
        // Example: if the grid and both images are found but tv_sos_widget_large_button is not,
        // the header and warning lookups never run and the message names
        // tv_sos_widget_large_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
