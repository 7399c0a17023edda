/*
 * Binds the popup_camera_toggles layout, a CardView root containing one RecyclerView, rvToggles.
 * inflate creates the view tree and passes it to bind, which requires rv_toggles to exist and
 * otherwise throws with that ID's resource name.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.dortavo.smarthome.R;

public final class PopupCameraTogglesBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final RecyclerView rvToggles;

    private PopupCameraTogglesBinding(
            @NonNull CardView rootView,
            @NonNull RecyclerView rvToggles
    ) {
        this.rootView = rootView;
        this.rvToggles = rvToggles;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupCameraTogglesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCameraTogglesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the CardView root that bind casts, not
        // parent; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.popup_camera_toggles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCameraTogglesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_toggles;
            RecyclerView rvToggles = ViewBindings.findChildViewById(rootView, id);
            if (rvToggles == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView; any other root type throws
            // ClassCastException.
            return new PopupCameraTogglesBinding((CardView) rootView, rvToggles);
        }
        // rv_toggles is the only ID looked up, so this message can only ever name that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
