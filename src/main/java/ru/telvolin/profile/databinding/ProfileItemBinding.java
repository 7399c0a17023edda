/*
 * Binds one profile row: a constraint layout root together with an icon image view and a title
 * text view.
 */
package ru.telvolin.profile.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleView;

    public ProfileItemBinding(ConstraintLayout rootLayout, AppCompatImageView icon,
                              AppCompatTextView titleView) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleView = titleView;
    }

    /**
     * Hands back the constraint layout, so the icon and title are reached through their own fields
     * rather than through the root.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
