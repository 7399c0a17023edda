/*
 * Gives typed access to the fragment_ui_kit_notification_cell layout. Its CoordinatorLayout root
 * contains a fragment container, an empty screen, a progress bar, a RecyclerView and a nav bar.
 * Callers obtain a binding from inflate, which inflates and optionally attaches the layout, or
 * from bind on a view they already hold. Both routes pass through the same five id lookups. A
 * binding is returned only when every lookup succeeds; otherwise the first missing view is
 * reported by its resource name. The fields are final and keep the same views for the life of the
 * binding.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.EmptyScreen;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentUiKitNotificationCellBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FragmentContainerView containerUiKitNotificationCell;

    @NonNull
    public final EmptyScreen esUiKitNotificationCell;

    @NonNull
    public final ProgressBar pbUiKitNotificationCell;

    @NonNull
    public final RecyclerView rvUiKitNotificationCell;

    @NonNull
    public final NavBar tlbUiKitNotificationCell;

    /**
     * The private constructor is called only from bind, with views already confirmed non-null.
     */
    private FragmentUiKitNotificationCellBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FragmentContainerView containerUiKitNotificationCell,
            @NonNull EmptyScreen esUiKitNotificationCell, @NonNull ProgressBar pbUiKitNotificationCell,
            @NonNull RecyclerView rvUiKitNotificationCell, @NonNull NavBar tlbUiKitNotificationCell) {
        this.rootView = rootView;
        this.containerUiKitNotificationCell = containerUiKitNotificationCell;
        this.esUiKitNotificationCell = esUiKitNotificationCell;
        this.pbUiKitNotificationCell = pbUiKitNotificationCell;
        this.rvUiKitNotificationCell = rvUiKitNotificationCell;
        this.tlbUiKitNotificationCell = tlbUiKitNotificationCell;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUiKitNotificationCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching, so the root has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUiKitNotificationCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, supplies layout params for the root, but the inflater never attaches
        // it. Because of this, bind receives the new root and not parent. attachToParent true
        // requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_ui_kit_notification_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUiKitNotificationCellBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Views are checked in this order: container, empty screen, progress bar, RecyclerView,
        // nav bar. The first null breaks out with id left on that view. For example, a layout
        // lacking only the RecyclerView passes three lookups, and the block exits with id equal to
        // R.id.rv_ui_kit_notification_cell, so the nav bar is never searched.
        missingId: {
            id = R.id.container_ui_kit_notification_cell;
            FragmentContainerView containerUiKitNotificationCell = ViewBindings.findChildViewById(rootView, id);
            if (containerUiKitNotificationCell == null) {
                break missingId;
            }

            id = R.id.es_ui_kit_notification_cell;
            EmptyScreen esUiKitNotificationCell = ViewBindings.findChildViewById(rootView, id);
            if (esUiKitNotificationCell == null) {
                break missingId;
            }

            id = R.id.pb_ui_kit_notification_cell;
            ProgressBar pbUiKitNotificationCell = ViewBindings.findChildViewById(rootView, id);
            if (pbUiKitNotificationCell == null) {
                break missingId;
            }

            id = R.id.rv_ui_kit_notification_cell;
            RecyclerView rvUiKitNotificationCell = ViewBindings.findChildViewById(rootView, id);
            if (rvUiKitNotificationCell == null) {
                break missingId;
            }

            id = R.id.tlb_ui_kit_notification_cell;
            NavBar tlbUiKitNotificationCell = ViewBindings.findChildViewById(rootView, id);
            if (tlbUiKitNotificationCell == null) {
                break missingId;
            }

            // All five views were found. The root is cast to CoordinatorLayout and throws
            // ClassCastException if it has another type.
            return new FragmentUiKitNotificationCellBinding((CoordinatorLayout) rootView,
                    containerUiKitNotificationCell, esUiKitNotificationCell, pbUiKitNotificationCell,
                    rvUiKitNotificationCell, tlbUiKitNotificationCell);
        }
        // The numeric id is turned into its package:type/entry name. The exception text then names
        // the view, for example one ending in id/rv_ui_kit_notification_cell.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
