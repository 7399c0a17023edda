/*
 * Binds the fragment_ui_kit_device_cell layout to typed final fields. Its CoordinatorLayout root
 * holds a fragment container, an empty screen, a progress bar, a RecyclerView and a nav bar. Both
 * inflate methods end in bind, which finds every child by id before it calls the private
 * constructor. As a result, no instance is ever built while one of these views is absent, and each
 * field keeps pointing at the same view for the life of the binding.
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

public final class FragmentUiKitDeviceCellBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FragmentContainerView containerUiKitDeviceCell;

    @NonNull
    public final EmptyScreen esUiKitDeviceCell;

    @NonNull
    public final ProgressBar pbUiKitDeviceCell;

    @NonNull
    public final RecyclerView rvUiKitDeviceCell;

    @NonNull
    public final NavBar tlbUiKitDeviceCell;

    /**
     * Called only from bind, after all five lookups have returned non-null, so no argument here
     * can be null.
     */
    private FragmentUiKitDeviceCellBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FragmentContainerView containerUiKitDeviceCell,
            @NonNull EmptyScreen esUiKitDeviceCell, @NonNull ProgressBar pbUiKitDeviceCell,
            @NonNull RecyclerView rvUiKitDeviceCell, @NonNull NavBar tlbUiKitDeviceCell) {
        this.rootView = rootView;
        this.containerUiKitDeviceCell = containerUiKitDeviceCell;
        this.esUiKitDeviceCell = esUiKitDeviceCell;
        this.pbUiKitDeviceCell = pbUiKitDeviceCell;
        this.rvUiKitDeviceCell = rvUiKitDeviceCell;
        this.tlbUiKitDeviceCell = tlbUiKitDeviceCell;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUiKitDeviceCellBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUiKitDeviceCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the view. Parent is passed only so that the root
        // gets layout params built from it. Attaching happens below with addView, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ui_kit_device_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUiKitDeviceCellBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in a fixed order, and the first null leaves this block with id still set to
        // that view. For example, if the progress bar is absent, the container and the empty
        // screen are found and id is R.id.pb_ui_kit_device_cell. The RecyclerView and the nav bar
        // are then never checked, so each call reports only one missing view.
        missingId: {
            id = R.id.container_ui_kit_device_cell;
            FragmentContainerView containerUiKitDeviceCell = ViewBindings.findChildViewById(rootView, id);
            if (containerUiKitDeviceCell == null) {
                break missingId;
            }

            id = R.id.es_ui_kit_device_cell;
            EmptyScreen esUiKitDeviceCell = ViewBindings.findChildViewById(rootView, id);
            if (esUiKitDeviceCell == null) {
                break missingId;
            }

            id = R.id.pb_ui_kit_device_cell;
            ProgressBar pbUiKitDeviceCell = ViewBindings.findChildViewById(rootView, id);
            if (pbUiKitDeviceCell == null) {
                break missingId;
            }

            id = R.id.rv_ui_kit_device_cell;
            RecyclerView rvUiKitDeviceCell = ViewBindings.findChildViewById(rootView, id);
            if (rvUiKitDeviceCell == null) {
                break missingId;
            }

            id = R.id.tlb_ui_kit_device_cell;
            NavBar tlbUiKitDeviceCell = ViewBindings.findChildViewById(rootView, id);
            if (tlbUiKitDeviceCell == null) {
                break missingId;
            }

            // This line is reached only after all five lookups succeed. The cast throws
            // ClassCastException if the root is not a CoordinatorLayout.
            return new FragmentUiKitDeviceCellBinding((CoordinatorLayout) rootView,
                    containerUiKitDeviceCell, esUiKitDeviceCell, pbUiKitDeviceCell, rvUiKitDeviceCell,
                    tlbUiKitDeviceCell);
        }
        // getResourceName gives the package:type/entry form of the id. In the example above, the
        // message ends in id/pb_ui_kit_device_cell rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
