package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.core.ui.kit.R;
import ru.dortavo.smarthome.core.ui.widgets.SkeletonView;

/**
 * A view binding class for the XML layout file {@code res/layout/item_mts_cell_with_skeleton.xml}
 * and its root element is {@link SkeletonView}. Use generated methods in this class
 * to read and write properties or widgets from the XML layout.
 * <p>
 * All properties with "android:id" attribute have {@code public} visibility in this layout
 * and will be read to binding class.
 * <p>
 * Use static inflate methods in this class to inflate layout resource to binding class.
 */
public final class ItemMtsCellWithSkeletonBinding implements ViewBinding {
    @NonNull
    private final SkeletonView rootView;

    /**
     * The same object as rootView, because the id'd element of this layout is its root.
     */
    @NonNull
    public final SkeletonView skeletonMtsCell;

    /**
     * Both arguments receive the same SkeletonView from bind.
     */
    private ItemMtsCellWithSkeletonBinding(@NonNull SkeletonView rootView,
            @NonNull SkeletonView skeletonMtsCell) {
        this.rootView = rootView;
        this.skeletonMtsCell = skeletonMtsCell;
    }

    @Override
    @NonNull
    public SkeletonView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMtsCellWithSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMtsCellWithSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here; adding to it happens only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_mts_cell_with_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMtsCellWithSkeletonBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, so it is caught here with a named
        // NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done: the root itself is the id'd view, so a non-SkeletonView root
        // throws ClassCastException.
        SkeletonView skeletonMtsCell = (SkeletonView) rootView;

        return new ItemMtsCellWithSkeletonBinding((SkeletonView) rootView, skeletonMtsCell);
    }
}
