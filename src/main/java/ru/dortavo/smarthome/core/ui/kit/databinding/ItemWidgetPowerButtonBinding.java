package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.IconButton;
import ru.dortavo.smarthome.core.ui.kit.R;

/**
 * A view binding class for the XML layout file {@code res/layout/item_widget_power_button.xml}
 * and its root element is {@link FrameLayout}. Use generated methods in this class
 * to read and write properties or widgets from the XML layout.
 * <p>
 * All properties with "android:id" attribute have {@code public} visibility in this layout
 * and will be read to binding class.
 * <p>
 * Use static inflate methods in this class to inflate layout resource to binding class.
 */
public final class ItemWidgetPowerButtonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final IconButton btnWidgetPowerButton;

    @NonNull
    public final ProgressBar pbWidgetPowerButton;

    /**
     * Private; bind is the only path, and it passes both views only after finding them.
     */
    private ItemWidgetPowerButtonBinding(@NonNull FrameLayout rootView,
            @NonNull IconButton btnWidgetPowerButton, @NonNull ProgressBar pbWidgetPowerButton) {
        this.rootView = rootView;
        this.btnWidgetPowerButton = btnWidgetPowerButton;
        this.pbWidgetPowerButton = pbWidgetPowerButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWidgetPowerButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWidgetPowerButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. parent, when given, only provides layout params for the
        // FrameLayout root.
        View root = inflater.inflate(R.layout.item_widget_power_button, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWidgetPowerButtonBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The button is looked up before the progress bar. If both are absent, only the button's
        // id is reported.
        missingId: {
            id = R.id.btn_widget_power_button;
            IconButton btnWidgetPowerButton = ViewBindings.findChildViewById(rootView, id);
            if (btnWidgetPowerButton == null) {
                break missingId;
            }

            id = R.id.pb_widget_power_button;
            ProgressBar pbWidgetPowerButton = ViewBindings.findChildViewById(rootView, id);
            if (pbWidgetPowerButton == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException despite both children
            // being present.
            return new ItemWidgetPowerButtonBinding((FrameLayout) rootView, btnWidgetPowerButton,
                    pbWidgetPowerButton);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
