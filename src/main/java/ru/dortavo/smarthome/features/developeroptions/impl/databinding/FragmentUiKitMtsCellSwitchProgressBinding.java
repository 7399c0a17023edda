/*
 * Binds the fragment_ui_kit_mts_cell_switch_progress layout to three typed fields. Its
 * CoordinatorLayout root holds the cellSwitchWithProgress view, a fragment container and a nav
 * bar. inflate builds the detached tree, attaches it on request, and hands the root to bind. bind
 * fills the fields only after each id lookup succeeds and throws otherwise, so a partially filled
 * binding cannot be returned.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentUiKitMtsCellSwitchProgressBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MTSCellSwitchWithProgress cellSwitchWithProgress;

    @NonNull
    public final FragmentContainerView containerUiKitCellSwitchWithProgress;

    @NonNull
    public final NavBar tlbUiKitCellSwitchWithProgress;

    /**
     * Only bind constructs an instance, after checking that each view exists.
     */
    private FragmentUiKitMtsCellSwitchProgressBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MTSCellSwitchWithProgress cellSwitchWithProgress,
            @NonNull FragmentContainerView containerUiKitCellSwitchWithProgress,
            @NonNull NavBar tlbUiKitCellSwitchWithProgress) {
        this.rootView = rootView;
        this.cellSwitchWithProgress = cellSwitchWithProgress;
        this.containerUiKitCellSwitchWithProgress = containerUiKitCellSwitchWithProgress;
        this.tlbUiKitCellSwitchWithProgress = tlbUiKitCellSwitchWithProgress;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUiKitMtsCellSwitchProgressBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUiKitMtsCellSwitchProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the new root rather than parent.
        // addView then attaches it, which requires a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_ui_kit_mts_cell_switch_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUiKitMtsCellSwitchProgressBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups run in this order: cell, container, nav bar, and the first null breaks out. For
        // example, if only the nav bar is absent, the first two lookups succeed and id is
        // R.id.tlb_ui_kit_cell_switch_with_progress when the exception is built.
        missingId: {
            id = R.id.cell_switch_with_progress;
            MTSCellSwitchWithProgress cellSwitchWithProgress = ViewBindings.findChildViewById(rootView, id);
            if (cellSwitchWithProgress == null) {
                break missingId;
            }

            id = R.id.container_ui_kit_cell_switch_with_progress;
            FragmentContainerView containerUiKitCellSwitchWithProgress = ViewBindings.findChildViewById(rootView, id);
            if (containerUiKitCellSwitchWithProgress == null) {
                break missingId;
            }

            id = R.id.tlb_ui_kit_cell_switch_with_progress;
            NavBar tlbUiKitCellSwitchWithProgress = ViewBindings.findChildViewById(rootView, id);
            if (tlbUiKitCellSwitchWithProgress == null) {
                break missingId;
            }

            // Reached only after all three views are found. The root must be a CoordinatorLayout
            // or this cast throws.
            return new FragmentUiKitMtsCellSwitchProgressBinding((CoordinatorLayout) rootView,
                    cellSwitchWithProgress, containerUiKitCellSwitchWithProgress, tlbUiKitCellSwitchWithProgress);
        }
        // The message uses the resource name of the last id tried, which is the single missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
