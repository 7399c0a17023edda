/*
 * Holds typed references to the views of an archived camera event row inflated from
 * R.layout.item_archive_camera_event: a ConstraintLayout root, a nested notification cell binding
 * and a RecyclerView. Both inflate overloads inflate the layout and pass the root to bind. bind
 * can also be called on a view that is already inflated. It looks up each child by id, wraps the
 * notification cell in its own binding, and builds the instance. If a required child is absent, it
 * throws instead.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemNotificationCellBinding;

/**
 * Binding класс для представления элемента, отображающего событие камеры в архиве.
 *
 */
public final class ItemArchiveCameraEventBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the included notification cell layout, so its inner views are reached through this
     * nested binding rather than through fields here.
     */
    @NonNull
    public final ItemNotificationCellBinding layoutNotificationCell;

    @NonNull
    public final RecyclerView rvArchiveFacesContainer;

    private ItemArchiveCameraEventBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ItemNotificationCellBinding layoutNotificationCell,
        @NonNull RecyclerView rvArchiveFacesContainer
    ) {
        this.rootView = rootView;
        this.layoutNotificationCell = layoutNotificationCell;
        this.rvArchiveFacesContainer = rvArchiveFacesContainer;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArchiveCameraEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArchiveCameraEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can create layout params
        // for it without attaching. Attaching is then done by hand, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_archive_camera_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArchiveCameraEventBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so the exception names the first missing view. A missing
        // notification cell breaks out directly. A missing RecyclerView falls out of the block
        // after the nested bind has already run.
        missingId: {
            View layoutNotificationCell;
            id = R.id.layout_notification_cell;
            layoutNotificationCell = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotificationCell != null) {
                ItemNotificationCellBinding binding_layoutNotificationCell = ItemNotificationCellBinding.bind(layoutNotificationCell);
                id = R.id.rv_archive_faces_container;
                RecyclerView rvArchiveFacesContainer = ViewBindings.findChildViewById(rootView, id);
                if (rvArchiveFacesContainer != null) {
                    // The cast throws ClassCastException if the given root is not a
                    // ConstraintLayout.
                    return new ItemArchiveCameraEventBinding((ConstraintLayout) rootView, binding_layoutNotificationCell, rvArchiveFacesContainer);
                }
            } else {
                break missingId;
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
