/*
 * Holds the views of a row with a title, a subtitle and an action button from the design library,
 * and reports the ConstraintLayout as the binding root required by ViewBinding.
 */
package ru.telvolin.support_chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;

public final class ChatItemBinding implements ViewBinding {

    public final Button actionButton;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final ConstraintLayout rootView;

    /**
     * Every view arrives already resolved; this constructor stores them and looks nothing up.
     */
    public ChatItemBinding(ConstraintLayout rootView, AppCompatTextView titleText, Button actionButton, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
