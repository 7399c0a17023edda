package ru.dortavo.smarthome.core.ui.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.core.ui.kit.R;

/**
 * A view binding class for the XML layout file {@code res/layout/item_mts_cell_text.xml}
 * and its root element is {@link LinearLayout}. Use generated methods in this class
 * to read and write properties or widgets from the XML layout.
 * <p>
 * All properties with "android:id" attribute have {@code public} visibility in this layout
 * and will be read to binding class.
 * <p>
 * Use static inflate methods in this class to inflate layout resource to binding class.
 */
public final class ItemMtsCellTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCellTextChevron;

    @NonNull
    public final TextView tvCellTextRight;

    @NonNull
    public final TextView tvCellTextSubtitle;

    @NonNull
    public final TextView tvCellTextTitle;

    /**
     * Private, so these four fields are only ever set from views that bind has found.
     */
    private ItemMtsCellTextBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCellTextChevron, @NonNull TextView tvCellTextRight,
            @NonNull TextView tvCellTextSubtitle, @NonNull TextView tvCellTextTitle) {
        this.rootView = rootView;
        this.ivCellTextChevron = ivCellTextChevron;
        this.tvCellTextRight = tvCellTextRight;
        this.tvCellTextSubtitle = tvCellTextSubtitle;
        this.tvCellTextTitle = tvCellTextTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMtsCellTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMtsCellTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent still sets the root's layout params. A
        // null parent with attachToParent true fails on the next call.
        View root = inflater.inflate(R.layout.item_mts_cell_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMtsCellTextBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each lookup overwrites id before searching. On a miss, the break leaves id naming that
        // view, and later views are not searched.
        missingId: {
            id = R.id.iv_cell_text_chevron;
            ImageView ivCellTextChevron = ViewBindings.findChildViewById(rootView, id);
            if (ivCellTextChevron == null) {
                break missingId;
            }

            id = R.id.tv_cell_text_right;
            TextView tvCellTextRight = ViewBindings.findChildViewById(rootView, id);
            if (tvCellTextRight == null) {
                break missingId;
            }

            id = R.id.tv_cell_text_subtitle;
            TextView tvCellTextSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCellTextSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_cell_text_title;
            TextView tvCellTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCellTextTitle == null) {
                break missingId;
            }

            // rootView must be a LinearLayout; a different root type throws ClassCastException
            // after every child was found.
            return new ItemMtsCellTextBinding((LinearLayout) rootView, ivCellTextChevron,
                    tvCellTextRight, tvCellTextSubtitle, tvCellTextTitle);
        }
        // A missing view is reported as NullPointerException carrying the resource name rather
        // than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
