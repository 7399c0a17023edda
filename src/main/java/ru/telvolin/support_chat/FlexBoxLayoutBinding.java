/*
 * Wraps an existing CustomFlexBoxLayout as a view binding without inflating anything; the same
 * view serves as both root and flexBox.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.support_chat.customviews.CustomFlexBoxLayout;

public final class FlexBoxLayoutBinding implements ViewBinding {

    public final CustomFlexBoxLayout root;

    public final CustomFlexBoxLayout flexBox;

    public FlexBoxLayoutBinding(CustomFlexBoxLayout customFlexBoxLayout, CustomFlexBoxLayout customFlexBoxLayout2) {
        this.root = customFlexBoxLayout;
        this.flexBox = customFlexBoxLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static FlexBoxLayoutBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view is not a CustomFlexBoxLayout; a null view
        // has already been rejected with a NullPointerException.
        CustomFlexBoxLayout customFlexBoxLayout = (CustomFlexBoxLayout) view;
        return new FlexBoxLayoutBinding(customFlexBoxLayout, customFlexBoxLayout);
    }
}
