/*
 * Gives typed access to a layout whose root is itself a TextView. Both inflate overloads build the
 * view tree and pass it to bind, which casts the root once and stores it in both fields.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class ItemViewModeHorizontalSwitcherBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSwitcherMode;

    private ItemViewModeHorizontalSwitcherBinding(
            @NonNull TextView rootView,
            @NonNull TextView tvSwitcherMode
    ) {
        this.rootView = rootView;
        this.tvSwitcherMode = tvSwitcherMode;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemViewModeHorizontalSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewModeHorizontalSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than parent, which is
        // what bind needs; a non-null parent still supplies layout params, and attaching is then
        // done by hand.
        View root = inflater.inflate(R.layout.item_view_mode_horizontal_switcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewModeHorizontalSwitcherBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the switcher text view
        TextView tvSwitcherMode = (TextView) rootView;
        // rootView and tvSwitcherMode are the same object, so getRoot() and the field can be used
        // interchangeably; a root that is not a TextView fails at the cast with
        // ClassCastException.
        return new ItemViewModeHorizontalSwitcherBinding(tvSwitcherMode, tvSwitcherMode);
    }
}
