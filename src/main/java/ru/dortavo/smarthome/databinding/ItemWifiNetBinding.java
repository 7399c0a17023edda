/*
 * Gives typed access to the views of the item_wifi_net layout: a ConstraintLayout root with three
 * image views, a progress bar and a title text under it. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order. It either returns a binding holding all five views
 * or throws for the first ID that was not found. The fields are final and are set only through the
 * private constructor, so a returned binding never holds a null view.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class ItemWifiNetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivItemWifiPointChevron;

    @NonNull
    public final AppCompatImageView ivItemWifiPointLeftIcon;

    @NonNull
    public final AppCompatImageView ivItemWifiPointLock;

    @NonNull
    public final ProgressBar pbItemWifiPointLoader;

    @NonNull
    public final AppCompatTextView tvItemWifiPointTitle;

    private ItemWifiNetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivItemWifiPointChevron,
            @NonNull AppCompatImageView ivItemWifiPointLeftIcon,
            @NonNull AppCompatImageView ivItemWifiPointLock,
            @NonNull ProgressBar pbItemWifiPointLoader,
            @NonNull AppCompatTextView tvItemWifiPointTitle
    ) {
        this.rootView = rootView;
        this.ivItemWifiPointChevron = ivItemWifiPointChevron;
        this.ivItemWifiPointLeftIcon = ivItemWifiPointLeftIcon;
        this.ivItemWifiPointLock = ivItemWifiPointLock;
        this.pbItemWifiPointLoader = pbItemWifiPointLoader;
        this.tvItemWifiPointTitle = tvItemWifiPointTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWifiNetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWifiNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater keeps the returned view the ConstraintLayout root that
        // bind casts, while parent, when given, still supplies layout params; attachment happens
        // separately below.
        View root = inflater.inflate(R.layout.item_wifi_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWifiNetBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a lookup returns null and control breaks out
        // of the labelled block, the code after it still holds the ID of the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.iv_item_wifi_point_chevron;
            // findChildViewById returns null when no view with this ID exists under rootView; that
            // null is what triggers the break.
            AppCompatImageView ivItemWifiPointChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivItemWifiPointChevron == null) {
                break missingId;
            }

            id = R.id.iv_item_wifi_point_left_icon;
            AppCompatImageView ivItemWifiPointLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemWifiPointLeftIcon == null) {
                break missingId;
            }

            id = R.id.iv_item_wifi_point_lock;
            AppCompatImageView ivItemWifiPointLock = ViewBindings.findChildViewById(rootView, id);
            if (ivItemWifiPointLock == null) {
                break missingId;
            }

            id = R.id.pb_item_wifi_point_loader;
            ProgressBar pbItemWifiPointLoader = ViewBindings.findChildViewById(rootView, id);
            if (pbItemWifiPointLoader == null) {
                break missingId;
            }

            id = R.id.tv_item_wifi_point_title;
            AppCompatTextView tvItemWifiPointTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemWifiPointTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout and throws ClassCastException otherwise.
            return new ItemWifiNetBinding((ConstraintLayout) rootView, ivItemWifiPointChevron, ivItemWifiPointLeftIcon, ivItemWifiPointLock, pbItemWifiPointLoader, tvItemWifiPointTitle);
        }
        // Example: if the chevron is found but iv_item_wifi_point_left_icon is not, the later
        // three lookups never run. id still holds the left-icon ID, and the message ends with a
        // resource name like ...:id/iv_item_wifi_point_left_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
