/*
 * Wraps the fragment_ui_kit_device_state_switch layout, whose CoordinatorLayout root holds a
 * fragment container, one DeviceStateSwitch and a nav bar. inflate creates the view tree and
 * passes its root to bind. bind resolves the three children by id and throws before construction
 * if any of them is missing. Every field of a returned binding is therefore non-null.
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
import ru.dortavo.smarthome.core.ui.kit.devicestateswitch.DeviceStateSwitch;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentUiKitDeviceStateSwitchBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FragmentContainerView containerUiKitDeviceStateSwitch;

    @NonNull
    public final DeviceStateSwitch stateSwitchUiKit;

    @NonNull
    public final NavBar tlbUiKitDeviceStateSwitch;

    /**
     * Stores views that bind has already checked; nothing here looks anything up.
     */
    private FragmentUiKitDeviceStateSwitchBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FragmentContainerView containerUiKitDeviceStateSwitch,
            @NonNull DeviceStateSwitch stateSwitchUiKit, @NonNull NavBar tlbUiKitDeviceStateSwitch) {
        this.rootView = rootView;
        this.containerUiKitDeviceStateSwitch = containerUiKitDeviceStateSwitch;
        this.stateSwitchUiKit = stateSwitchUiKit;
        this.tlbUiKitDeviceStateSwitch = tlbUiKitDeviceStateSwitch;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUiKitDeviceStateSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // The root stays detached and gets no parent layout params. Use the three-argument form to
        // get either.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUiKitDeviceStateSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the new root rather than
        // parent, and bind searches that root. The addView call below does the attaching and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ui_kit_device_state_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUiKitDeviceStateSwitchBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Checks run in this order: container, state switch, nav bar. If the state switch is
        // missing, the break leaves id equal to R.id.state_switch_ui_kit and the nav bar lookup is
        // skipped.
        missingId: {
            id = R.id.container_ui_kit_device_state_switch;
            FragmentContainerView containerUiKitDeviceStateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (containerUiKitDeviceStateSwitch == null) {
                break missingId;
            }

            id = R.id.state_switch_ui_kit;
            DeviceStateSwitch stateSwitchUiKit = ViewBindings.findChildViewById(rootView, id);
            if (stateSwitchUiKit == null) {
                break missingId;
            }

            id = R.id.tlb_ui_kit_device_state_switch;
            NavBar tlbUiKitDeviceStateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tlbUiKitDeviceStateSwitch == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; any other type fails this cast.
            return new FragmentUiKitDeviceStateSwitchBinding((CoordinatorLayout) rootView,
                    containerUiKitDeviceStateSwitch, stateSwitchUiKit, tlbUiKitDeviceStateSwitch);
        }
        // The thrown NullPointerException carries the resource name of the first missing view, not
        // just its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
