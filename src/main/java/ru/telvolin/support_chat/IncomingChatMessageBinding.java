/*
 * Binds an incoming-message layout that is already inflated: it finds the bubble and avatar
 * children of a FrameLayout root and keeps them, with the root also serving as container.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.IncomingChatMessageView;

import ru_telvolin.chat_domain.R;

public final class IncomingChatMessageBinding implements ViewBinding {

    public final FrameLayout root;

    public final IncomingChatMessageView bubble;

    public final FrameLayout container;

    public final Avatar avatar;

    public IncomingChatMessageBinding(FrameLayout frameLayout, IncomingChatMessageView incomingChatMessageView, FrameLayout frameLayout2, Avatar avatar) {
        this.root = frameLayout;
        this.bubble = incomingChatMessageView;
        this.container = frameLayout2;
        this.avatar = avatar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static IncomingChatMessageBinding bind(View view) {
        int i = R.id.bubble;
        // Lookups run in order, bubble then avatar; i tracks the id being checked, so the
        // exception below names the first one missing.
        IncomingChatMessageView incomingChatMessageView = (IncomingChatMessageView) ViewBindings.findChildViewById(view, i);
        if (incomingChatMessageView != null) {
            // The root is cast without a check, so a view that is not a FrameLayout throws
            // ClassCastException.
            FrameLayout frameLayout = (FrameLayout) view;
            int i2 = R.id.ivUserImage;
            Avatar avatar = (Avatar) ViewBindings.findChildViewById(view, i2);
            if (avatar != null) {
                // The root is passed twice, as root and as container.
                return new IncomingChatMessageBinding(frameLayout, incomingChatMessageView, frameLayout, avatar);
            }
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
