/*
 * Holds typed references into the fragment_ui_kit_horizontal_seek_bar layout. Its ConstraintLayout
 * root contains a HorizontalSeekbar, a Switch, a nav bar and a TextView. getRoot returns the root
 * as a ConstraintLayout, matching the cast made in bind. A binding is built only through bind,
 * either directly on an inflated view or through inflate. bind refuses to build a binding while
 * any of the four children is missing, so callers can use every field without a null check.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.NavBar;
import ru.telvolin.design.Switch;
import ru.dortavo.smarthome.core.ui.kit.horizontalseekbar.HorizontalSeekbar;
import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentUiKitHorizontalSeekBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalSeekbar sliderUiKitHorizontalSeekbar;

    @NonNull
    public final Switch switchUiKitHorizontalSeekbar;

    @NonNull
    public final NavBar tlbUiKitHorizontalSeekbar;

    @NonNull
    public final TextView tvUiKitHorizontalSeekbarValue;

    /**
     * Only bind calls this constructor, passing views it has already found, so the assignments
     * need no checks.
     */
    private FragmentUiKitHorizontalSeekBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalSeekbar sliderUiKitHorizontalSeekbar,
            @NonNull Switch switchUiKitHorizontalSeekbar, @NonNull NavBar tlbUiKitHorizontalSeekbar,
            @NonNull TextView tvUiKitHorizontalSeekbarValue) {
        this.rootView = rootView;
        this.sliderUiKitHorizontalSeekbar = sliderUiKitHorizontalSeekbar;
        this.switchUiKitHorizontalSeekbar = switchUiKitHorizontalSeekbar;
        this.tlbUiKitHorizontalSeekbar = tlbUiKitHorizontalSeekbar;
        this.tvUiKitHorizontalSeekbarValue = tvUiKitHorizontalSeekbarValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUiKitHorizontalSeekBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The root is returned unattached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUiKitHorizontalSeekBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView keeps the inflater's return value equal to the
        // new root. With attachToRoot set to true, the inflater would return parent instead, and
        // bind would search the wrong view and cast it. attachToParent true with a null parent is
        // not allowed, because addView is called on parent.
        View root = inflater.inflate(R.layout.fragment_ui_kit_horizontal_seek_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUiKitHorizontalSeekBarBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups go in this order: slider, switch, nav bar, text view. A null at any step breaks
        // out with id naming that view. Example: in a layout without the text view, the first
        // three lookups pass, and the block exits with id equal to
        // R.id.tv_ui_kit_horizontal_seekbar_value.
        missingId: {
            id = R.id.slider_ui_kit_horizontal_seekbar;
            HorizontalSeekbar sliderUiKitHorizontalSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (sliderUiKitHorizontalSeekbar == null) {
                break missingId;
            }

            id = R.id.switch_ui_kit_horizontal_seekbar;
            Switch switchUiKitHorizontalSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (switchUiKitHorizontalSeekbar == null) {
                break missingId;
            }

            id = R.id.tlb_ui_kit_horizontal_seekbar;
            NavBar tlbUiKitHorizontalSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (tlbUiKitHorizontalSeekbar == null) {
                break missingId;
            }

            id = R.id.tv_ui_kit_horizontal_seekbar_value;
            TextView tvUiKitHorizontalSeekbarValue = ViewBindings.findChildViewById(rootView, id);
            if (tvUiKitHorizontalSeekbarValue == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; a root of another type throws
            // ClassCastException here.
            return new FragmentUiKitHorizontalSeekBarBinding((ConstraintLayout) rootView,
                    sliderUiKitHorizontalSeekbar, switchUiKitHorizontalSeekbar,
                    tlbUiKitHorizontalSeekbar, tvUiKitHorizontalSeekbarValue);
        }
        // Runs only after a break. It turns the failing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
