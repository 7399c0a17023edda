/*
 * Gives typed access to the views of the fragment_thermohead_control layout, including three view
 * types from this codebase. inflate inflates the layout and passes its root to bind, which looks
 * up fourteen views by id in a fixed order. If every lookup succeeds, the private constructor
 * stores the references; otherwise bind throws a NullPointerException naming the first id it could
 * not find. getRoot returns the root view passed to bind.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar;
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.SliderWithControlBackgroundView;
import ru.dortavo.smarthome.features.devices.ui.screens.widget.modehorizontalswitcher.ModeHorizontalSwitcher;

/**
 * One final field per required view; a binding exists only after bind has found all of them, so
 * callers can use the fields without null checks.
 */
public final class FragmentThermoheadControlBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; it is the same view that bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
     * no-network views can be switched as one.
     */
    public final Group groupNoNetwork;

    public final Group groupThermoheadModeOn;

    public final ImageView ivThermoheadBatteryCharge;

    public final ImageView ivThermoheadLockState;

    public final ImageView ivThermoheadNoWifi;

    /**
     * Declared with the codebase's own ModeHorizontalSwitcher type; the view with this id must be
     * that class, or the typed lookup throws.
     */
    public final ModeHorizontalSwitcher switchThermoheadMode;

    /**
     * Bound by the same typed lookup as the framework views, so a layout that uses a different
     * class for this id fails with a ClassCastException.
     */
    public final ColorCircularSeekBar thermoheadSlider;

    /**
     * A separate view from thermoheadSlider with its own id; both must exist in the layout for
     * bind to succeed.
     */
    public final SliderWithControlBackgroundView thermoheadSliderBackground;

    public final TextView tvThermoheadBatteryCharge;

    public final TextView tvThermoheadHeaterClosed;

    public final TextView tvThermoheadHint;

    public final TextView tvThermoheadNoWifi;

    public final TextView tvThermoheadTemperature;

    /**
     * Bound independently of tvThermoheadTemperature, so each text view can be set on its own.
     */
    public final TextView tvThermoheadTemperatureUpper;

    /**
     * Only bind calls this, after null-checking every argument, which keeps every field non-null
     * for the life of the binding.
     */
    private FragmentThermoheadControlBinding(ConstraintLayout rootView, Group groupNoNetwork,
            Group groupThermoheadModeOn, ImageView ivThermoheadBatteryCharge,
            ImageView ivThermoheadLockState, ImageView ivThermoheadNoWifi,
            ModeHorizontalSwitcher switchThermoheadMode, ColorCircularSeekBar thermoheadSlider,
            SliderWithControlBackgroundView thermoheadSliderBackground,
            TextView tvThermoheadBatteryCharge, TextView tvThermoheadHeaterClosed,
            TextView tvThermoheadHint, TextView tvThermoheadNoWifi, TextView tvThermoheadTemperature,
            TextView tvThermoheadTemperatureUpper) {
        this.rootView = rootView;
        this.groupNoNetwork = groupNoNetwork;
        this.groupThermoheadModeOn = groupThermoheadModeOn;
        this.ivThermoheadBatteryCharge = ivThermoheadBatteryCharge;
        this.ivThermoheadLockState = ivThermoheadLockState;
        this.ivThermoheadNoWifi = ivThermoheadNoWifi;
        this.switchThermoheadMode = switchThermoheadMode;
        this.thermoheadSlider = thermoheadSlider;
        this.thermoheadSliderBackground = thermoheadSliderBackground;
        this.tvThermoheadBatteryCharge = tvThermoheadBatteryCharge;
        this.tvThermoheadHeaterClosed = tvThermoheadHeaterClosed;
        this.tvThermoheadHint = tvThermoheadHint;
        this.tvThermoheadNoWifi = tvThermoheadNoWifi;
        this.tvThermoheadTemperature = tvThermoheadTemperature;
        this.tvThermoheadTemperatureUpper = tvThermoheadTemperatureUpper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThermoheadControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller gets a detached root that it
        // must place in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThermoheadControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root, which bind
        // requires. The parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_thermohead_control, parent, false);
        // Attaching here instead of through the inflater keeps the returned view the layout root.
        // A null parent with true throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThermoheadControlBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the throw below can read the last id tried.
        int id;
        // Falling out of this block through any break means a lookup returned null; the successful
        // path returns from inside it.
        missingId: {
            id = R.id.group_no_network;
            Group groupNoNetwork = ViewBindings.findChildViewById(rootView, id);
            if (groupNoNetwork == null) {
                break missingId;
            }

            id = R.id.group_thermohead_mode_on;
            Group groupThermoheadModeOn = ViewBindings.findChildViewById(rootView, id);
            if (groupThermoheadModeOn == null) {
                break missingId;
            }

            id = R.id.iv_thermohead_battery_charge;
            ImageView ivThermoheadBatteryCharge = ViewBindings.findChildViewById(rootView, id);
            if (ivThermoheadBatteryCharge == null) {
                break missingId;
            }

            id = R.id.iv_thermohead_lock_state;
            ImageView ivThermoheadLockState = ViewBindings.findChildViewById(rootView, id);
            if (ivThermoheadLockState == null) {
                break missingId;
            }

            id = R.id.iv_thermohead_no_wifi;
            ImageView ivThermoheadNoWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivThermoheadNoWifi == null) {
                break missingId;
            }

            id = R.id.switch_thermohead_mode;
            ModeHorizontalSwitcher switchThermoheadMode = ViewBindings.findChildViewById(rootView, id);
            if (switchThermoheadMode == null) {
                break missingId;
            }

            // Seventh of fourteen lookups. If thermohead_slider is missing, the six before it
            // succeeded, id stays R.id.thermohead_slider, and the error message ends in
            // id/thermohead_slider.
            id = R.id.thermohead_slider;
            ColorCircularSeekBar thermoheadSlider = ViewBindings.findChildViewById(rootView, id);
            if (thermoheadSlider == null) {
                break missingId;
            }

            id = R.id.thermohead_slider_background;
            // Typed to SliderWithControlBackgroundView; as with every lookup, a null result jumps
            // straight to the error and skips the remaining six checks.
            SliderWithControlBackgroundView thermoheadSliderBackground = ViewBindings.findChildViewById(rootView, id);
            if (thermoheadSliderBackground == null) {
                break missingId;
            }

            id = R.id.tv_thermohead_battery_charge;
            TextView tvThermoheadBatteryCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvThermoheadBatteryCharge == null) {
                break missingId;
            }

            id = R.id.tv_thermohead_heater_closed;
            TextView tvThermoheadHeaterClosed = ViewBindings.findChildViewById(rootView, id);
            if (tvThermoheadHeaterClosed == null) {
                break missingId;
            }

            id = R.id.tv_thermohead_hint;
            TextView tvThermoheadHint = ViewBindings.findChildViewById(rootView, id);
            if (tvThermoheadHint == null) {
                break missingId;
            }

            id = R.id.tv_thermohead_no_wifi;
            TextView tvThermoheadNoWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvThermoheadNoWifi == null) {
                break missingId;
            }

            id = R.id.tv_thermohead_temperature;
            TextView tvThermoheadTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvThermoheadTemperature == null) {
                break missingId;
            }

            id = R.id.tv_thermohead_temperature_upper;
            // Final lookup; once this passes, all fourteen views are present.
            TextView tvThermoheadTemperatureUpper = ViewBindings.findChildViewById(rootView, id);
            if (tvThermoheadTemperatureUpper == null) {
                break missingId;
            }

            // Casting the root happens only after all children were found; a root that is not a
            // ConstraintLayout throws a ClassCastException instead of the missing-view error.
            return new FragmentThermoheadControlBinding((ConstraintLayout) rootView, groupNoNetwork,
                    groupThermoheadModeOn, ivThermoheadBatteryCharge, ivThermoheadLockState, ivThermoheadNoWifi,
                    switchThermoheadMode, thermoheadSlider, thermoheadSliderBackground, tvThermoheadBatteryCharge,
                    tvThermoheadHeaterClosed, tvThermoheadHint, tvThermoheadNoWifi, tvThermoheadTemperature,
                    tvThermoheadTemperatureUpper);
        }
        // Converts the id that failed into its package:type/entry resource name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view in lookup order, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
