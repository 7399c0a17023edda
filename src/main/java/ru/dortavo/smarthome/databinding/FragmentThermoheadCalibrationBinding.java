/*
 * Gives typed access to the views of the fragment_thermohead_calibration layout. inflate inflates
 * the layout and passes its root to bind, which looks up seven views by id in a fixed order. If
 * every lookup succeeds it builds the binding through the private constructor; otherwise it throws
 * naming the first id that was not found.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Button;
import ru.telvolin.design.NavBar;
import ru.dortavo.smarthome.R;

/**
 * Immutable holder whose fields are set once by the constructor, which bind calls only after all
 * seven lookups succeed.
 */
public final class FragmentThermoheadCalibrationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Button here resolves to the imported ru.telvolin.design.Button and not
     * android.widget.Button, so the view with this id must be that class.
     */
    public final Button btnCalibrate;

    public final CheckBox cbInstalled;

    public final AppCompatImageView ivCalibrationGradient;

    public final AppCompatImageView ivCalibrationIcon;

    /**
     * The view with this id must be the imported NavBar type, or the typed lookup fails with a
     * ClassCastException.
     */
    public final NavBar toolbarCalibration;

    public final AppCompatTextView tvCalibrationSubtitle;

    public final AppCompatTextView tvCalibrationTitle;

    /**
     * Every argument has already passed a null check in bind, so no field is ever null.
     */
    private FragmentThermoheadCalibrationBinding(ConstraintLayout rootView, Button btnCalibrate,
            CheckBox cbInstalled, AppCompatImageView ivCalibrationGradient,
            AppCompatImageView ivCalibrationIcon, NavBar toolbarCalibration,
            AppCompatTextView tvCalibrationSubtitle, AppCompatTextView tvCalibrationTitle) {
        this.rootView = rootView;
        this.btnCalibrate = btnCalibrate;
        this.cbInstalled = cbInstalled;
        this.ivCalibrationGradient = ivCalibrationGradient;
        this.ivCalibrationIcon = ivCalibrationIcon;
        this.toolbarCalibration = toolbarCalibration;
        this.tvCalibrationSubtitle = tvCalibrationSubtitle;
        this.tvCalibrationTitle = tvCalibrationTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThermoheadCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThermoheadCalibrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root; parent only
        // supplies layout params. A null parent with attachToParent true fails on the next
        // addView.
        View root = inflater.inflate(R.layout.fragment_thermohead_calibration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThermoheadCalibrationBinding bind(@NonNull View rootView) {
        int id;
        // The break target: any missing view jumps past the return to the throw, with id still
        // holding the id that was not found.
        missingId: {
            // The first of seven lookups; if btn_calibrate is missing, the other six are never
            // tried and only it is reported.
            id = R.id.btn_calibrate;
            Button btnCalibrate = ViewBindings.findChildViewById(rootView, id);
            if (btnCalibrate == null) {
                break missingId;
            }

            id = R.id.cb_installed;
            CheckBox cbInstalled = ViewBindings.findChildViewById(rootView, id);
            if (cbInstalled == null) {
                break missingId;
            }

            id = R.id.iv_calibration_gradient;
            AppCompatImageView ivCalibrationGradient = ViewBindings.findChildViewById(rootView, id);
            if (ivCalibrationGradient == null) {
                break missingId;
            }

            id = R.id.iv_calibration_icon;
            AppCompatImageView ivCalibrationIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCalibrationIcon == null) {
                break missingId;
            }

            id = R.id.toolbar_calibration;
            NavBar toolbarCalibration = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCalibration == null) {
                break missingId;
            }

            id = R.id.tv_calibration_subtitle;
            AppCompatTextView tvCalibrationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCalibrationSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_calibration_title;
            AppCompatTextView tvCalibrationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCalibrationTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the cast comes after the child checks, so a
            // missing child is reported before a wrong root type.
            return new FragmentThermoheadCalibrationBinding((ConstraintLayout) rootView, btnCalibrate, cbInstalled,
                    ivCalibrationGradient, ivCalibrationIcon, toolbarCalibration, tvCalibrationSubtitle,
                    tvCalibrationTitle);
        }
        // The resource name ends in id/ plus the entry, for example id/cb_installed when that
        // checkbox is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
