/*
 * Binds the header row of the external device room-selection list: a LinearLayout with a title and
 * a text line. The inflate overloads build the tree and call bind. bind resolves both text views
 * by ID, text first and then title, and throws naming the first one missing.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

/**
 * Хэдер в списке устройств.
 */
public final class ItemHeaderExternalDeviceSelectRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvExternalDeviceSelectRoomText;

    @NonNull
    public final AppCompatTextView tvExternalDeviceSelectRoomTitle;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private ItemHeaderExternalDeviceSelectRoomBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvExternalDeviceSelectRoomText, @NonNull AppCompatTextView tvExternalDeviceSelectRoomTitle) {
        this.rootView = rootView;
        this.tvExternalDeviceSelectRoomText = tvExternalDeviceSelectRoomText;
        this.tvExternalDeviceSelectRoomTitle = tvExternalDeviceSelectRoomTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderExternalDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderExternalDeviceSelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater produce LayoutParams of the right kind while the view stays
        // detached until addView below.
        View root = inflater.inflate(R.layout.item_header_external_device_select_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHeaderExternalDeviceSelectRoomBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the message after the block can name it.
        int id;
        missingId:
        {
            id = R.id.tv_external_device_select_room_text;
            AppCompatTextView tvExternalDeviceSelectRoomText = ViewBindings.findChildViewById(rootView, id);
            if (tvExternalDeviceSelectRoomText == null) {
                break missingId;
            }

            id = R.id.tv_external_device_select_room_title;
            AppCompatTextView tvExternalDeviceSelectRoomTitle = ViewBindings.findChildViewById(rootView, id);
            // If only the title is missing, the text view was found but is discarded, and the
            // error names tv_external_device_select_room_title.
            if (tvExternalDeviceSelectRoomTitle == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a LinearLayout.
            return new ItemHeaderExternalDeviceSelectRoomBinding((LinearLayout) rootView, tvExternalDeviceSelectRoomText, tvExternalDeviceSelectRoomTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
