/*
 * Binds the guest list header layout, which is a single AppCompatTextView, so the root and
 * tvGuestsStatusTitle are the same view. bind needs no ID lookup: it only checks for null and
 * casts.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

/**
 * Заголовок в списке гостей
 */
public final class ItemGuestsHeaderBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvGuestsStatusTitle;

    private ItemGuestsHeaderBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvGuestsStatusTitle) {
        this.rootView = rootView;
        this.tvGuestsStatusTitle = tvGuestsStatusTitle;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuestsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuestsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView attaches it when asked and needs a non-null parent then.
        View root = inflater.inflate(R.layout.item_guests_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuestsHeaderBinding bind(@NonNull View rootView) {
        // The explicit check is needed because casting null succeeds in Java, which would
        // otherwise store a null root in a @NonNull field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is any type other than AppCompatTextView.
        AppCompatTextView tvGuestsStatusTitle = (AppCompatTextView) rootView;

        return new ItemGuestsHeaderBinding((AppCompatTextView) rootView, tvGuestsStatusTitle);
    }
}
