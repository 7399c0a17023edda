/*
 * Wraps the single ProgressBar that forms the whole R.layout.item_archive_progress layout. The
 * inflate overloads inflate it and pass the root to bind, which needs no id lookups because the
 * root is the only view.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.dortavo.smarthome.R;

public final class ItemArchiveProgressBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    /**
     * Refers to the same object as rootView, since the layout root is the progress bar itself.
     */
    @NonNull
    public final ProgressBar progressEventsByDate;

    private ItemArchiveProgressBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressEventsByDate) {
        this.rootView = rootView;
        this.progressEventsByDate = progressEventsByDate;
    }

    @NonNull
    @Override
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArchiveProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArchiveProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so layout params come from the parent; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_archive_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArchiveProgressBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with
        // an explicit message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ProgressBar.
        ProgressBar progressEventsByDate = (ProgressBar) rootView;

        return new ItemArchiveProgressBinding((ProgressBar) rootView, progressEventsByDate);
    }
}
