package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.core.ui.kit.R;
import ru.dortavo.smarthome.core.ui.kit.mtscellradiobutton.MtsCellRadioButton;

/**
 * A view binding class for the XML layout file {@code res/layout/item_mts_cell_radio_button.xml}
 * and its root element is {@link MtsCellRadioButton}. Use generated methods in this class
 * to read and write properties or widgets from the XML layout.
 * <p>
 * All properties with "android:id" attribute have {@code public} visibility in this layout
 * and will be read to binding class.
 * <p>
 * Use static inflate methods in this class to inflate layout resource to binding class.
 */
public final class ItemMtsCellRadioButtonBinding implements ViewBinding {
    @NonNull
    private final MtsCellRadioButton rootView;

    /**
     * The layout has no id'd child views, so the binding holds only the root.
     */
    private ItemMtsCellRadioButtonBinding(@NonNull MtsCellRadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MtsCellRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMtsCellRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params. Use
        // the three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMtsCellRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mts_cell_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMtsCellRadioButtonBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is rejected here by
        // name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with ClassCastException.
        return new ItemMtsCellRadioButtonBinding((MtsCellRadioButton) rootView);
    }
}
