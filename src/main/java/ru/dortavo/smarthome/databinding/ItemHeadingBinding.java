/*
 * Binds the heading item layout, whose whole tree is one PrimaryTitle, and exposes it only through
 * getRoot; there are no child fields.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.PrimaryTitle;
import ru.dortavo.smarthome.R;

/**
 * Holds only the root, so bind performs no ID lookups.
 */
public final class ItemHeadingBinding implements ViewBinding {
    @NonNull
    private final PrimaryTitle rootView;

    private ItemHeadingBinding(@NonNull PrimaryTitle rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public PrimaryTitle getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Created detached; when attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeadingBinding bind(@NonNull View rootView) {
        // Guards against a null root explicitly, since the cast below would accept null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the layout's root is not a PrimaryTitle.
        return new ItemHeadingBinding((PrimaryTitle) rootView);
    }
}
