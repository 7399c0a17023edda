/*
 * Holds direct references to the room-selection row for an external device: a chip group, an
 * input, two icons and four text views under a ConstraintLayout root. The layout is inflated from
 * a LayoutInflater, or an existing view is passed to bind. bind looks up each of the eight
 * children by ID once, so callers never search the tree again. Binding fails with an exception
 * naming the first missing ID rather than returning a partial object.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.ChipGroupSingle;
import ru.telvolin.design.Input;
import ru.dortavo.smarthome.R;

/**
 * Элемент выбора комнаты для внешнего устройства.
 */
public final class ItemExternalDeviceSelectRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChipGroupSingle chipGroupItemExternalDeviceSelectRoom;

    @NonNull
    public final Input inputItemExternalDeviceSelectRoom;

    @NonNull
    public final ImageView ivItemExternalDeviceSelectRoomIcon;

    @NonNull
    public final ImageView ivItemExternalDeviceSelectRoomRightIcon;

    @NonNull
    public final AppCompatTextView tvItemExternalDeviceSelectRoomHistoricalName;

    @NonNull
    public final AppCompatTextView tvItemExternalDeviceSelectRoomName;

    @NonNull
    public final AppCompatTextView tvItemExternalDeviceSelectRoomRoomName;

    @NonNull
    public final AppCompatTextView tvItemExternalDeviceSelectRoomRoomText;

    /**
     * Private so instances come only from bind, after every view has been found; all arguments are
     * non-null by then.
     */
    private ItemExternalDeviceSelectRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroupSingle chipGroupItemExternalDeviceSelectRoom, @NonNull Input inputItemExternalDeviceSelectRoom, @NonNull ImageView ivItemExternalDeviceSelectRoomIcon, @NonNull ImageView ivItemExternalDeviceSelectRoomRightIcon, @NonNull AppCompatTextView tvItemExternalDeviceSelectRoomHistoricalName, @NonNull AppCompatTextView tvItemExternalDeviceSelectRoomName, @NonNull AppCompatTextView tvItemExternalDeviceSelectRoomRoomName, @NonNull AppCompatTextView tvItemExternalDeviceSelectRoomRoomText) {
        this.rootView = rootView;
        this.chipGroupItemExternalDeviceSelectRoom = chipGroupItemExternalDeviceSelectRoom;
        this.inputItemExternalDeviceSelectRoom = inputItemExternalDeviceSelectRoom;
        this.ivItemExternalDeviceSelectRoomIcon = ivItemExternalDeviceSelectRoomIcon;
        this.ivItemExternalDeviceSelectRoomRightIcon = ivItemExternalDeviceSelectRoomRightIcon;
        this.tvItemExternalDeviceSelectRoomHistoricalName = tvItemExternalDeviceSelectRoomHistoricalName;
        this.tvItemExternalDeviceSelectRoomName = tvItemExternalDeviceSelectRoomName;
        this.tvItemExternalDeviceSelectRoomRoomName = tvItemExternalDeviceSelectRoomRoomName;
        this.tvItemExternalDeviceSelectRoomRoomText = tvItemExternalDeviceSelectRoomRoomText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExternalDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into LayoutParams, so
        // the root gets default LayoutParams from whatever container it is later added to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExternalDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams for the parent type
        // without adding the view. The addView below does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_external_device_select_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExternalDeviceSelectRoomBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names exactly the view that
        // was missing.
        int id;
        // Each lookup below breaks out of this labeled block on null; only when all eight are
        // found does the return inside run.
        missingId:
        {
            id = R.id.chip_group_item_external_device_select_room;
            // The result is cast to the declared type, so a view of another class under this ID
            // throws ClassCastException instead of returning null.
            ChipGroupSingle chipGroupItemExternalDeviceSelectRoom = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupItemExternalDeviceSelectRoom == null) {
                break missingId;
            }

            id = R.id.input_item_external_device_select_room;
            Input inputItemExternalDeviceSelectRoom = ViewBindings.findChildViewById(rootView, id);
            if (inputItemExternalDeviceSelectRoom == null) {
                break missingId;
            }

            id = R.id.iv_item_external_device_select_room_icon;
            ImageView ivItemExternalDeviceSelectRoomIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemExternalDeviceSelectRoomIcon == null) {
                break missingId;
            }

            id = R.id.iv_item_external_device_select_room_right_icon;
            ImageView ivItemExternalDeviceSelectRoomRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemExternalDeviceSelectRoomRightIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_external_device_select_room_historical_name;
            AppCompatTextView tvItemExternalDeviceSelectRoomHistoricalName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemExternalDeviceSelectRoomHistoricalName == null) {
                break missingId;
            }

            id = R.id.tv_item_external_device_select_room_name;
            AppCompatTextView tvItemExternalDeviceSelectRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemExternalDeviceSelectRoomName == null) {
                break missingId;
            }

            id = R.id.tv_item_external_device_select_room_room_name;
            AppCompatTextView tvItemExternalDeviceSelectRoomRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemExternalDeviceSelectRoomRoomName == null) {
                break missingId;
            }

            id = R.id.tv_item_external_device_select_room_room_text;
            AppCompatTextView tvItemExternalDeviceSelectRoomRoomText = ViewBindings.findChildViewById(rootView, id);
            if (tvItemExternalDeviceSelectRoomRoomText == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a ConstraintLayout.
            return new ItemExternalDeviceSelectRoomBinding((ConstraintLayout) rootView, chipGroupItemExternalDeviceSelectRoom, inputItemExternalDeviceSelectRoom, ivItemExternalDeviceSelectRoomIcon, ivItemExternalDeviceSelectRoomRightIcon, tvItemExternalDeviceSelectRoomHistoricalName, tvItemExternalDeviceSelectRoomName, tvItemExternalDeviceSelectRoomRoomName, tvItemExternalDeviceSelectRoomRoomText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name for the message; for example, a missing chip group is reported by a name ending in
        // id/chip_group_item_external_device_select_room.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though no null was dereferenced. When several views
        // are missing, only the first in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
