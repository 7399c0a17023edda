/*
 * Wraps the password input layout, whose root view is itself the Input, so getRoot and etRoot
 * return the same widget. Both inflate overloads end in bind, which can also take a view inflated
 * elsewhere.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Input;
import ru.dortavo.smarthome.R;

/**
 * Инпут с паролем
 */
public final class ItemEditTextPasswordBinding implements ViewBinding {
    @NonNull
    private final Input rootView;

    @NonNull
    public final Input etRoot;

    private ItemEditTextPasswordBinding(@NonNull Input rootView, @NonNull Input etRoot) {
        this.rootView = rootView;
        this.etRoot = etRoot;
    }

    @NonNull
    @Override
    public Input getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEditTextPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditTextPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to resolve layout params, and attaching happens below. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_edit_text_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditTextPasswordBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the root is an Input.
        Input etRoot = (Input) rootView;

        return new ItemEditTextPasswordBinding((Input) rootView, etRoot);
    }
}
