/*
 * Gives typed access to the views of the fragment_temperature_humidity_pressure layout through one
 * final field per view, so callers never look views up by id themselves. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up twenty-eight child views by id in a
 * fixed order and stops at the first id it cannot find, throwing an exception that names that id.
 * The private constructor only copies the references it is given, so a binding object exists only
 * when every lookup succeeded. getRoot hands back the same root view that bind received.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

/**
 * Instances are immutable: every field is final and set once in the constructor. The only way to
 * obtain one is through bind, directly or via inflate.
 */
public final class FragmentTemperatureHumidityPressureBinding implements ViewBinding {
    /**
     * Root of the inflated layout, cast to ConstraintLayout in bind and returned unchanged by
     * getRoot. It is private because getRoot is the ViewBinding contract for reaching it.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout deviceConnectContent;

    /**
     * A ConstraintLayout Group has no drawing of its own; changing its visibility applies to every
     * view it references, so the humidity views can be shown or hidden together through this one
     * reference.
     */
    public final Group groupHumidity;

    public final Group groupPressure;

    public final Group groupTemperature;

    /**
     * Like the other groups, this is only a handle for toggling the visibility of its referenced
     * views as a set.
     */
    public final Group groupTemperatureModeOff;

    public final ImageView ivHumidity;

    public final ImageView ivHumidityBackground;

    public final ImageView ivMain;

    /**
     * Unlike the other image fields, this one is declared as AppCompatImageView, so the view with
     * this id in the layout must be that class or a subclass of it.
     */
    public final AppCompatImageView ivNoWifi;

    public final ImageView ivPressure;

    public final ImageView ivPressureBackground;

    public final ImageView ivTemperature;

    public final ImageView ivTemperatureBackground;

    public final ImageView ivTemperatureBackgroundShadow;

    public final ImageView ivTemperatureNoWifi;

    public final ImageView ivThpSensorBatteryCharge;

    public final LinearLayout llBatteryCharge;

    /**
     * Bound like any other child, so the layout must contain a view with id progress even if a
     * caller keeps it hidden.
     */
    public final ProgressBar progress;

    /**
     * A NestedScrollView can hold only one direct child; this field gives access to the scroll
     * container, while deviceConnectContent gives access to the layout inside it.
     */
    public final NestedScrollView svDeviceConnectContent;

    public final TextView tvBatteryCharge;

    public final TextView tvHumidityHint;

    public final TextView tvHumidityValue;

    public final TextView tvPressureHint;

    public final TextView tvPressureUnits;

    public final TextView tvPressureValue;

    public final TextView tvTemperatureHint;

    public final TextView tvTemperatureNoWifi;

    public final TextView tvTemperatureValue;

    /**
     * Private, so nothing outside bind can build a binding with missing views; every argument is
     * non-null because bind checks each one before calling this.
     */
    private FragmentTemperatureHumidityPressureBinding(ConstraintLayout rootView,
            ConstraintLayout deviceConnectContent, Group groupHumidity, Group groupPressure,
            Group groupTemperature, Group groupTemperatureModeOff, ImageView ivHumidity,
            ImageView ivHumidityBackground, ImageView ivMain, AppCompatImageView ivNoWifi,
            ImageView ivPressure, ImageView ivPressureBackground, ImageView ivTemperature,
            ImageView ivTemperatureBackground, ImageView ivTemperatureBackgroundShadow,
            ImageView ivTemperatureNoWifi, ImageView ivThpSensorBatteryCharge,
            LinearLayout llBatteryCharge, ProgressBar progress, NestedScrollView svDeviceConnectContent,
            TextView tvBatteryCharge, TextView tvHumidityHint, TextView tvHumidityValue,
            TextView tvPressureHint, TextView tvPressureUnits, TextView tvPressureValue,
            TextView tvTemperatureHint, TextView tvTemperatureNoWifi, TextView tvTemperatureValue) {
        this.rootView = rootView;
        this.deviceConnectContent = deviceConnectContent;
        this.groupHumidity = groupHumidity;
        this.groupPressure = groupPressure;
        this.groupTemperature = groupTemperature;
        this.groupTemperatureModeOff = groupTemperatureModeOff;
        this.ivHumidity = ivHumidity;
        this.ivHumidityBackground = ivHumidityBackground;
        this.ivMain = ivMain;
        this.ivNoWifi = ivNoWifi;
        this.ivPressure = ivPressure;
        this.ivPressureBackground = ivPressureBackground;
        this.ivTemperature = ivTemperature;
        this.ivTemperatureBackground = ivTemperatureBackground;
        this.ivTemperatureBackgroundShadow = ivTemperatureBackgroundShadow;
        this.ivTemperatureNoWifi = ivTemperatureNoWifi;
        this.ivThpSensorBatteryCharge = ivThpSensorBatteryCharge;
        this.llBatteryCharge = llBatteryCharge;
        this.progress = progress;
        this.svDeviceConnectContent = svDeviceConnectContent;
        this.tvBatteryCharge = tvBatteryCharge;
        this.tvHumidityHint = tvHumidityHint;
        this.tvHumidityValue = tvHumidityValue;
        this.tvPressureHint = tvPressureHint;
        this.tvPressureUnits = tvPressureUnits;
        this.tvPressureValue = tvPressureValue;
        this.tvTemperatureHint = tvTemperatureHint;
        this.tvTemperatureNoWifi = tvTemperatureNoWifi;
        this.tvTemperatureValue = tvTemperatureValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object that was passed to bind, so a binding made from an existing view returns
        // that view and not a new one.
        return rootView;
    }

    @NonNull
    public static FragmentTemperatureHumidityPressureBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout params from a parent and
        // is not attached; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemperatureHumidityPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
        // still passed so the inflater can build layout params from the root's layout attributes,
        // and the result is always the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.fragment_temperature_humidity_pressure, parent, false);
        // Attaching manually after inflation keeps the returned root the layout root. A null
        // parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attaching, so a missing view throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentTemperatureHumidityPressureBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it still holds the last id tried after a break,
        // which is how the error message names the missing view.
        int id;
        // Any break leaves this block and reaches the throw below. Completing every lookup returns
        // from inside it, so the throw is reached only when a view is missing.
        missingId: {
            id = R.id.device_connect_content;
            // Searches the views beneath rootView for this id and returns it typed to the declared
            // variable. It returns null when nothing has this id, which the next check turns into
            // a break.
            ConstraintLayout deviceConnectContent = ViewBindings.findChildViewById(rootView, id);
            if (deviceConnectContent == null) {
                // Stops at the first missing view, so later lookups are skipped and only this one
                // id is reported even if several are missing.
                break missingId;
            }

            id = R.id.group_humidity;
            Group groupHumidity = ViewBindings.findChildViewById(rootView, id);
            if (groupHumidity == null) {
                break missingId;
            }

            id = R.id.group_pressure;
            Group groupPressure = ViewBindings.findChildViewById(rootView, id);
            if (groupPressure == null) {
                break missingId;
            }

            id = R.id.group_temperature;
            Group groupTemperature = ViewBindings.findChildViewById(rootView, id);
            if (groupTemperature == null) {
                break missingId;
            }

            id = R.id.group_temperature_mode_off;
            Group groupTemperatureModeOff = ViewBindings.findChildViewById(rootView, id);
            if (groupTemperatureModeOff == null) {
                break missingId;
            }

            id = R.id.iv_humidity;
            ImageView ivHumidity = ViewBindings.findChildViewById(rootView, id);
            if (ivHumidity == null) {
                break missingId;
            }

            id = R.id.iv_humidity_background;
            ImageView ivHumidityBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivHumidityBackground == null) {
                break missingId;
            }

            // Lookup order decides which id gets reported. For example, if iv_main is missing, the
            // seven lookups before it succeed, id is left at R.id.iv_main, and the message ends in
            // id/iv_main.
            id = R.id.iv_main;
            ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
            if (ivMain == null) {
                break missingId;
            }

            id = R.id.iv_no_wifi;
            // The returned view is cast to AppCompatImageView, so a plain ImageView with this id
            // would fail with a ClassCastException instead of being reported as missing.
            AppCompatImageView ivNoWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivNoWifi == null) {
                break missingId;
            }

            id = R.id.iv_pressure;
            ImageView ivPressure = ViewBindings.findChildViewById(rootView, id);
            if (ivPressure == null) {
                break missingId;
            }

            id = R.id.iv_pressure_background;
            ImageView ivPressureBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivPressureBackground == null) {
                break missingId;
            }

            id = R.id.iv_temperature;
            ImageView ivTemperature = ViewBindings.findChildViewById(rootView, id);
            if (ivTemperature == null) {
                break missingId;
            }

            id = R.id.iv_temperature_background;
            ImageView ivTemperatureBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTemperatureBackground == null) {
                break missingId;
            }

            id = R.id.iv_temperature_background_shadow;
            ImageView ivTemperatureBackgroundShadow = ViewBindings.findChildViewById(rootView, id);
            if (ivTemperatureBackgroundShadow == null) {
                break missingId;
            }

            id = R.id.iv_temperature_no_wifi;
            ImageView ivTemperatureNoWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivTemperatureNoWifi == null) {
                break missingId;
            }

            id = R.id.iv_thp_sensor_battery_charge;
            ImageView ivThpSensorBatteryCharge = ViewBindings.findChildViewById(rootView, id);
            if (ivThpSensorBatteryCharge == null) {
                break missingId;
            }

            id = R.id.ll_battery_charge;
            // The battery charge views are bound separately from llBatteryCharge, so a caller can
            // change the whole row through this container or its parts through their own fields.
            LinearLayout llBatteryCharge = ViewBindings.findChildViewById(rootView, id);
            if (llBatteryCharge == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.sv_device_connect_content;
            // Finding this scroll view and the deviceConnectContent inside it are independent
            // lookups; each must succeed on its own.
            NestedScrollView svDeviceConnectContent = ViewBindings.findChildViewById(rootView, id);
            if (svDeviceConnectContent == null) {
                break missingId;
            }

            id = R.id.tv_battery_charge;
            TextView tvBatteryCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvBatteryCharge == null) {
                break missingId;
            }

            id = R.id.tv_humidity_hint;
            TextView tvHumidityHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidityHint == null) {
                break missingId;
            }

            id = R.id.tv_humidity_value;
            TextView tvHumidityValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidityValue == null) {
                break missingId;
            }

            id = R.id.tv_pressure_hint;
            TextView tvPressureHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureHint == null) {
                break missingId;
            }

            id = R.id.tv_pressure_units;
            TextView tvPressureUnits = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureUnits == null) {
                break missingId;
            }

            id = R.id.tv_pressure_value;
            TextView tvPressureValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureValue == null) {
                break missingId;
            }

            id = R.id.tv_temperature_hint;
            TextView tvTemperatureHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureHint == null) {
                break missingId;
            }

            id = R.id.tv_temperature_no_wifi;
            TextView tvTemperatureNoWifi = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureNoWifi == null) {
                break missingId;
            }

            id = R.id.tv_temperature_value;
            // Last of the twenty-eight lookups; passing this check means every required view
            // exists.
            TextView tvTemperatureValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureValue == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes after all child lookups, so a missing child is
            // reported first. A root of any other type throws a ClassCastException here.
            return new FragmentTemperatureHumidityPressureBinding((ConstraintLayout) rootView, deviceConnectContent,
                    groupHumidity, groupPressure, groupTemperature, groupTemperatureModeOff, ivHumidity,
                    ivHumidityBackground, ivMain, ivNoWifi, ivPressure, ivPressureBackground, ivTemperature,
                    ivTemperatureBackground, ivTemperatureBackgroundShadow, ivTemperatureNoWifi,
                    ivThpSensorBatteryCharge, llBatteryCharge, progress, svDeviceConnectContent, tvBatteryCharge,
                    tvHumidityHint, tvHumidityValue, tvPressureHint, tvPressureUnits, tvPressureValue,
                    tvTemperatureHint, tvTemperatureNoWifi, tvTemperatureValue);
        }
        // Turns the numeric id into its resource name in the usual package:type/entry form, so the
        // message shows which view is missing rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the missing view's name, so a layout that lacks a
        // required id fails as soon as it is bound, not on a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
