/*
 * Binds the fragment_ui_kit_settings layout, whose root is itself a RecyclerView. There are no
 * child lookups, and the binding carries only that root. inflate follows the same steps as the
 * other bindings: inflate without attaching, optionally call addView, then bind.
 */
package ru.dortavo.smarthome.features.developeroptions.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.features.developeroptions.impl.R;

public final class FragmentUiKitSettingsBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private FragmentUiKitSettingsBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUiKitSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUiKitSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the RecyclerView itself. A non-null
        // parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ui_kit_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUiKitSettingsBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation. A null root fails
        // here with the message "rootView" instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is anything other than a RecyclerView.
        return new FragmentUiKitSettingsBinding((RecyclerView) rootView);
    }
}
