/*
 * Gives typed access to the fragment_ui_kit_mts_cell_checkbox_progress layout. Its
 * CoordinatorLayout root holds the cellCheckboxWithProgress view, a fragment container and a nav
 * bar. The private constructor has one caller, bind, and every inflate path ends in bind. The
 * three public fields are therefore non-null whenever a binding exists. Both inflate overloads
 * return the binding rather than the view, so callers reach the root through getRoot.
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
import ru.dortavo.smarthome.core.ui.kit.mtscellcheckboxprogress.MtsCellCheckboxWithProgress;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentUiKitMtsCellCheckboxProgressBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MtsCellCheckboxWithProgress cellCheckboxWithProgress;

    @NonNull
    public final FragmentContainerView containerUiKitCellCheckboxWithProgress;

    @NonNull
    public final NavBar tlbUiKitCellCheckboxWithProgress;

    /**
     * Receives views that bind has already found; nothing here looks anything up.
     */
    private FragmentUiKitMtsCellCheckboxProgressBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MtsCellCheckboxWithProgress cellCheckboxWithProgress,
            @NonNull FragmentContainerView containerUiKitCellCheckboxWithProgress,
            @NonNull NavBar tlbUiKitCellCheckboxWithProgress) {
        this.rootView = rootView;
        this.cellCheckboxWithProgress = cellCheckboxWithProgress;
        this.containerUiKitCellCheckboxWithProgress = containerUiKitCellCheckboxWithProgress;
        this.tlbUiKitCellCheckboxWithProgress = tlbUiKitCellCheckboxWithProgress;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUiKitMtsCellCheckboxProgressBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUiKitMtsCellCheckboxProgressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root itself. Attaching is
        // done by addView below, which must have a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ui_kit_mts_cell_checkbox_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUiKitMtsCellCheckboxProgressBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Unlike the container-first order in the other coordinator bindings, the cell is looked
        // up first here. If the cell is missing, id is R.id.cell_checkbox_with_progress at the
        // break, and neither the container nor the nav bar is checked.
        missingId: {
            id = R.id.cell_checkbox_with_progress;
            MtsCellCheckboxWithProgress cellCheckboxWithProgress = ViewBindings.findChildViewById(rootView, id);
            if (cellCheckboxWithProgress == null) {
                break missingId;
            }

            id = R.id.container_ui_kit_cell_checkbox_with_progress;
            FragmentContainerView containerUiKitCellCheckboxWithProgress = ViewBindings.findChildViewById(rootView, id);
            if (containerUiKitCellCheckboxWithProgress == null) {
                break missingId;
            }

            id = R.id.tlb_ui_kit_cell_checkbox_with_progress;
            NavBar tlbUiKitCellCheckboxWithProgress = ViewBindings.findChildViewById(rootView, id);
            if (tlbUiKitCellCheckboxWithProgress == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed. A root that is not a CoordinatorLayout
            // throws ClassCastException at this cast.
            return new FragmentUiKitMtsCellCheckboxProgressBinding((CoordinatorLayout) rootView,
                    cellCheckboxWithProgress, containerUiKitCellCheckboxWithProgress, tlbUiKitCellCheckboxWithProgress);
        }
        // Reports the first missing view by its resource name, for example one ending in
        // id/cell_checkbox_with_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
