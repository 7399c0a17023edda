/*
 * Binds the item_notification_cell layout to typed references for its twelve id-bearing child
 * views, so callers reach each view through a public final field instead of repeated lookups.
 * Control runs from either inflate overload, which inflates the layout without attaching it,
 * optionally adds it to the parent, and hands the root to bind. bind resolves every child by id in
 * a fixed order and builds an instance only when all twelve are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a layout edit that drops or renames an id
 * fails when binding rather than when the view is first used.
 */
package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.dortavo.smarthome.core.ui.kit.R;
import ru.dortavo.smarthome.core.ui.kit.notificationcell.MultipleImageView;

/**
 * A view binding class for the XML layout file {@code res/layout/item_notification_cell.xml}
 * and its root element is {@link ConstraintLayout}. Use generated methods in this class
 * to read and write properties or widgets from the XML layout.
 * <p>
 * All properties with "android:id" attribute have {@code public} visibility in this layout
 * and will be read to binding class.
 * <p>
 * Use static inflate methods in this class to inflate layout resource to binding class.
 */
public final class ItemNotificationCellBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root to ConstraintLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three Barrier fields are ConstraintLayout helpers bound only because they carry ids in
     * the layout. They draw nothing themselves.
     */
    @NonNull
    public final Barrier barrierNotificationMainEnd;

    @NonNull
    public final Barrier barrierNotificationMainInfoBottom;

    @NonNull
    public final Barrier barrierNotificationPreviewEnd;

    @NonNull
    public final CheckBox cbNotificationSelected;

    @NonNull
    public final AppCompatImageView ivNotificationEventType;

    @NonNull
    public final ShapeableImageView ivNotificationPreview;

    /**
     * If the view with this id is not a MultipleImageView, the assignment in bind fails with
     * ClassCastException instead of the missing-id NullPointerException.
     */
    @NonNull
    public final MultipleImageView ivNotificationPreviewMultiple;

    @NonNull
    public final AppCompatImageView ivNotificationRightIcon;

    @NonNull
    public final AppCompatTextView tvNotificationDescription;

    @NonNull
    public final AppCompatTextView tvNotificationEventName;

    @NonNull
    public final AppCompatTextView tvNotificationTime;

    @NonNull
    public final View viewNotificationRedDot;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so every field
     * of a built instance is non-null.
     */
    private ItemNotificationCellBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierNotificationMainEnd,
            @NonNull Barrier barrierNotificationMainInfoBottom,
            @NonNull Barrier barrierNotificationPreviewEnd,
            @NonNull CheckBox cbNotificationSelected,
            @NonNull AppCompatImageView ivNotificationEventType,
            @NonNull ShapeableImageView ivNotificationPreview,
            @NonNull MultipleImageView ivNotificationPreviewMultiple,
            @NonNull AppCompatImageView ivNotificationRightIcon,
            @NonNull AppCompatTextView tvNotificationDescription,
            @NonNull AppCompatTextView tvNotificationEventName,
            @NonNull AppCompatTextView tvNotificationTime, @NonNull View viewNotificationRedDot) {
        this.rootView = rootView;
        this.barrierNotificationMainEnd = barrierNotificationMainEnd;
        this.barrierNotificationMainInfoBottom = barrierNotificationMainInfoBottom;
        this.barrierNotificationPreviewEnd = barrierNotificationPreviewEnd;
        this.cbNotificationSelected = cbNotificationSelected;
        this.ivNotificationEventType = ivNotificationEventType;
        this.ivNotificationPreview = ivNotificationPreview;
        this.ivNotificationPreviewMultiple = ivNotificationPreviewMultiple;
        this.ivNotificationRightIcon = ivNotificationRightIcon;
        this.tvNotificationDescription = tvNotificationDescription;
        this.tvNotificationEventName = tvNotificationEventName;
        this.tvNotificationTime = tvNotificationTime;
        this.viewNotificationRedDot = viewNotificationRedDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no parent to be resolved against,
        // so the caller must set layout params when adding the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so that inflate returns the layout's own root, which bind
        // needs. With true the inflater would return the parent instead. The parent is still
        // supplied so the root's layout params are generated from it.
        View root = inflater.inflate(R.layout.item_notification_cell, parent, false);
        // When attachToParent is true, parent must be non-null despite its annotation, since
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationCellBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below it. The success
        // path returns from inside the block, so the code after the block runs only on failure.
        missingId: {
            // Lookups follow the field order. If several ids are absent, only the first is
            // reported. For example, with both tv_notification_time and view_notification_red_dot
            // gone, the message names tv_notification_time.
            id = R.id.barrier_notification_main_end;
            Barrier barrierNotificationMainEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierNotificationMainEnd == null) {
                break missingId;
            }

            id = R.id.barrier_notification_main_info_bottom;
            Barrier barrierNotificationMainInfoBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierNotificationMainInfoBottom == null) {
                break missingId;
            }

            id = R.id.barrier_notification_preview_end;
            Barrier barrierNotificationPreviewEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierNotificationPreviewEnd == null) {
                break missingId;
            }

            id = R.id.cb_notification_selected;
            CheckBox cbNotificationSelected = ViewBindings.findChildViewById(rootView, id);
            if (cbNotificationSelected == null) {
                break missingId;
            }

            id = R.id.iv_notification_event_type;
            AppCompatImageView ivNotificationEventType = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationEventType == null) {
                break missingId;
            }

            id = R.id.iv_notification_preview;
            ShapeableImageView ivNotificationPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationPreview == null) {
                break missingId;
            }

            id = R.id.iv_notification_preview_multiple;
            MultipleImageView ivNotificationPreviewMultiple = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationPreviewMultiple == null) {
                break missingId;
            }

            id = R.id.iv_notification_right_icon;
            AppCompatImageView ivNotificationRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationRightIcon == null) {
                break missingId;
            }

            id = R.id.tv_notification_description;
            AppCompatTextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationDescription == null) {
                break missingId;
            }

            id = R.id.tv_notification_event_name;
            AppCompatTextView tvNotificationEventName = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationEventName == null) {
                break missingId;
            }

            id = R.id.tv_notification_time;
            AppCompatTextView tvNotificationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationTime == null) {
                break missingId;
            }

            id = R.id.view_notification_red_dot;
            View viewNotificationRedDot = ViewBindings.findChildViewById(rootView, id);
            if (viewNotificationRedDot == null) {
                break missingId;
            }

            // The root is cast only after all twelve children are found, so a wrong root type
            // surfaces here as ClassCastException rather than as a missing-view error.
            return new ItemNotificationCellBinding((ConstraintLayout) rootView,
                    barrierNotificationMainEnd, barrierNotificationMainInfoBottom,
                    barrierNotificationPreviewEnd, cbNotificationSelected, ivNotificationEventType,
                    ivNotificationPreview, ivNotificationPreviewMultiple, ivNotificationRightIcon,
                    tvNotificationDescription, tvNotificationEventName, tvNotificationTime,
                    viewNotificationRedDot);
        }
        // At this point id is the id whose lookup returned null. getResourceName turns it into the
        // package:id/name form, so a missing description view yields "Missing required view with
        // ID: <package>:id/tv_notification_description". An id unknown to these resources makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
