/*
 * Binds the guest list item, a FrameLayout holding a cell view with a right icon and a
 * ProgressBar, and exposes both as public final fields. Instances come only from bind, which the
 * inflate overloads call after building the view tree. A missing child ends in an exception
 * carrying its resource name.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.cells.MTSCellRightIcon;
import ru.dortavo.smarthome.R;

/**
 * Элемент в списке гостей
 */
public final class ItemGuestBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MTSCellRightIcon cellGuest;

    @NonNull
    public final ProgressBar pbGuestItem;

    /**
     * Private; the cell and progress bar are passed in already resolved, so the fields are never
     * null.
     */
    private ItemGuestBinding(@NonNull FrameLayout rootView, @NonNull MTSCellRightIcon cellGuest, @NonNull ProgressBar pbGuestItem) {
        this.rootView = rootView;
        this.cellGuest = cellGuest;
        this.pbGuestItem = pbGuestItem;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are not applied, leaving sizing to the
        // container it is later added to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_guest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuestBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cell_guest;
            MTSCellRightIcon cellGuest = ViewBindings.findChildViewById(rootView, id);
            if (cellGuest == null) {
                break missingId;
            }

            // Checked after cell_guest; reaching this line means the cell was found.
            id = R.id.pb_guest_item;
            ProgressBar pbGuestItem = ViewBindings.findChildViewById(rootView, id);
            if (pbGuestItem == null) {
                break missingId;
            }

            return new ItemGuestBinding((FrameLayout) rootView, cellGuest, pbGuestItem);
        }
        // getResourceName maps the stored id to its full resource name, so a missing progress bar
        // yields a message ending in id/pb_guest_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
