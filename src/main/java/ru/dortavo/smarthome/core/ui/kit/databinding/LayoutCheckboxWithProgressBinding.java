package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.core.ui.kit.R;

/**
 * A view binding class for the XML layout file {@code res/layout/layout_checkbox_with_progress.xml}
 * and its root element is {@link FrameLayout}. Use generated methods in this class
 * to read and write properties or widgets from the XML layout.
 * <p>
 * All properties with "android:id" attribute have {@code public} visibility in this layout
 * and will be read to binding class.
 * <p>
 * Use static inflate methods in this class to inflate layout resource to binding class.
 */
public final class LayoutCheckboxWithProgressBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox cbWithProgress;

    @NonNull
    public final ProgressBar pbCheckboxWithProgress;

    @NonNull
    public final View vCheckboxClickArea;

    /**
     * Private, so the three views are always ones that bind has already found under the root.
     */
    private LayoutCheckboxWithProgressBinding(@NonNull FrameLayout rootView,
            @NonNull CheckBox cbWithProgress, @NonNull ProgressBar pbCheckboxWithProgress,
            @NonNull View vCheckboxClickArea) {
        this.rootView = rootView;
        this.cbWithProgress = cbWithProgress;
        this.pbCheckboxWithProgress = pbCheckboxWithProgress;
        this.vCheckboxClickArea = vCheckboxClickArea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCheckboxWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCheckboxWithProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so attaching is controlled only by
        // attachToParent below.
        View root = inflater.inflate(R.layout.layout_checkbox_with_progress, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCheckboxWithProgressBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups go checkbox, progress bar, then click area. A break leaves id on the first
        // missing one, and the rest are not searched.
        missingId: {
            id = R.id.cb_with_progress;
            CheckBox cbWithProgress = ViewBindings.findChildViewById(rootView, id);
            if (cbWithProgress == null) {
                break missingId;
            }

            id = R.id.pb_checkbox_with_progress;
            ProgressBar pbCheckboxWithProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbCheckboxWithProgress == null) {
                break missingId;
            }

            id = R.id.v_checkbox_click_area;
            View vCheckboxClickArea = ViewBindings.findChildViewById(rootView, id);
            if (vCheckboxClickArea == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, otherwise ClassCastException.
            return new LayoutCheckboxWithProgressBinding((FrameLayout) rootView, cbWithProgress,
                    pbCheckboxWithProgress, vCheckboxClickArea);
        }
        // The exception names the missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
