/*
 * View binding for an incoming chat message row: bind finds the bubble and avatar children of a
 * FrameLayout root and throws if either is missing.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.IncomingChatMessageView;

import ru_telvolin.chat_domain.R;

public final class IncomingMessageBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final IncomingChatMessageView bubble;
    /**
     * Same object as rootView, since bind passes the root for both.
     */
    public final FrameLayout layoutContainer;
    public final Avatar avatar;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public IncomingMessageBinding(FrameLayout frameLayout, IncomingChatMessageView incomingChatMessageView, FrameLayout frameLayout2, Avatar avatar) {
        this.rootView = frameLayout;
        this.bubble = incomingChatMessageView;
        this.layoutContainer = frameLayout2;
        this.avatar = avatar;
    }

    public static IncomingMessageBinding bind(View view) {
        // The bubble is looked up before the root is cast, so a missing bubble throws before a
        // non-FrameLayout root would.
        int id = R.id.bubble;
        IncomingChatMessageView incomingChatMessageView = (IncomingChatMessageView) ViewBindings.findChildViewById(view, id);
        if (incomingChatMessageView != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            int id2 = R.id.ivUserImg;
            Avatar avatar = (Avatar) ViewBindings.findChildViewById(view, id2);
            if (avatar != null) {
                return new IncomingMessageBinding(frameLayout, incomingChatMessageView, frameLayout, avatar);
            }
            // Switches the reported id, so the error names the missing avatar rather than the
            // bubble.
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
