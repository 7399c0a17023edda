/*
 * Binds the sos_single_widget_layout layout, whose root is a RelativeLayout with three image views
 * and two text views beneath it. bind resolves the five child IDs in a fixed order and stops at
 * the first missing one, throwing with its resource name. On success every field holds a non-null
 * view. rlSosWidget is not looked up by ID: it is the root itself, so rootView and rlSosWidget
 * refer to the same object.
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

public final class SosSingleWidgetLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSosWidgetBackground;

    @NonNull
    public final ImageView ivSosWidgetSmarthomeIcon;

    @NonNull
    public final ImageView ivSosWidgetWarning;

    /**
     * Same object as rootView, set in bind by casting the root; it is public, while rootView is
     * reachable only through getRoot().
     */
    @NonNull
    public final RelativeLayout rlSosWidget;

    @NonNull
    public final TextView tvSosWidgetLocation;

    @NonNull
    public final TextView tvSosWidgetWarning;

    private SosSingleWidgetLayoutBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivSosWidgetBackground,
            @NonNull ImageView ivSosWidgetSmarthomeIcon,
            @NonNull ImageView ivSosWidgetWarning,
            @NonNull RelativeLayout rlSosWidget,
            @NonNull TextView tvSosWidgetLocation,
            @NonNull TextView tvSosWidgetWarning
    ) {
        this.rootView = rootView;
        this.ivSosWidgetBackground = ivSosWidgetBackground;
        this.ivSosWidgetSmarthomeIcon = ivSosWidgetSmarthomeIcon;
        this.ivSosWidgetWarning = ivSosWidgetWarning;
        this.rlSosWidget = rlSosWidget;
        this.tvSosWidgetLocation = tvSosWidgetLocation;
        this.tvSosWidgetWarning = tvSosWidgetWarning;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SosSingleWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SosSingleWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the RelativeLayout root that bind casts,
        // not parent; parent, when non-null, still supplies layout params.
        View root = inflater.inflate(R.layout.sos_single_widget_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SosSingleWidgetLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so the code after the labelled block
        // can report which view was missing.
        int id;
        missingId:
        {
            id = R.id.iv_sos_widget_background;
            ImageView ivSosWidgetBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivSosWidgetBackground == null) {
                break missingId;
            }

            id = R.id.iv_sos_widget_smarthome_icon;
            ImageView ivSosWidgetSmarthomeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSosWidgetSmarthomeIcon == null) {
                break missingId;
            }

            id = R.id.iv_sos_widget_warning;
            ImageView ivSosWidgetWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivSosWidgetWarning == null) {
                break missingId;
            }

            // The root is taken by casting rather than by ID lookup, so this step never takes the
            // missing-ID path; a root that is not a RelativeLayout throws ClassCastException
            // instead.
            RelativeLayout rlSosWidget = (RelativeLayout) rootView;

            id = R.id.tv_sos_widget_location;
            TextView tvSosWidgetLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvSosWidgetLocation == null) {
                break missingId;
            }

            id = R.id.tv_sos_widget_warning;
            TextView tvSosWidgetWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvSosWidgetWarning == null) {
                break missingId;
            }

            // The root goes into the constructor twice in effect: once as rootView and once,
            // already cast, as rlSosWidget.
            return new SosSingleWidgetLayoutBinding((RelativeLayout) rootView, ivSosWidgetBackground, ivSosWidgetSmarthomeIcon, ivSosWidgetWarning, rlSosWidget, tvSosWidgetLocation, tvSosWidgetWarning);
        }
        // Example: if the three image views are found but tv_sos_widget_location is not, id holds
        // that ID, tv_sos_widget_warning is never looked up, and the message names
        // tv_sos_widget_location.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
