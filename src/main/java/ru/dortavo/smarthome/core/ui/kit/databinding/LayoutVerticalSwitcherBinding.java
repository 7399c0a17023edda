package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.core.ui.kit.R;

/**
 * A view binding class for the XML layout file {@code res/layout/layout_vertical_switcher.xml}
 * and its root element is {@link ConstraintLayout}. Use generated methods in this class
 * to read and write properties or widgets from the XML layout.
 * <p>
 * All properties with "android:id" attribute have {@code public} visibility in this layout
 * and will be read to binding class.
 * <p>
 * Use static inflate methods in this class to inflate layout resource to binding class.
 */
public final class LayoutVerticalSwitcherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView: the layout's id'd element is its root.
     */
    @NonNull
    public final ConstraintLayout switcherLayout;

    private LayoutVerticalSwitcherBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout switcherLayout) {
        this.rootView = rootView;
        this.switcherLayout = switcherLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVerticalSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVerticalSwitcherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens below and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_vertical_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVerticalSwitcherBinding bind(@NonNull View rootView) {
        // The annotation does not reject null at run time; this check does, naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search is needed: the root is the id'd view. A root of another type throws
        // ClassCastException.
        ConstraintLayout switcherLayout = (ConstraintLayout) rootView;

        return new LayoutVerticalSwitcherBinding((ConstraintLayout) rootView, switcherLayout);
    }
}
