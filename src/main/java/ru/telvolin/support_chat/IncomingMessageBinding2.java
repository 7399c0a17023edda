/*
 * View binding for an incoming chat message layout: a root FrameLayout holding the message bubble
 * and the sender's avatar. bind looks up the required child views by id and fails fast when one is
 * absent. The root view also serves as the container.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.design.Avatar;
import ru.telvolin.support_chat.ui.IncomingChatMessageView;

import ru_telvolin.chat_domain.R;

public final class IncomingMessageBinding2 implements ViewBinding {
    public final IncomingChatMessageView bubble;
    public final FrameLayout container;
    public final Avatar ivUserImage;
    public final FrameLayout rootView;

    public IncomingMessageBinding2(FrameLayout rootView, IncomingChatMessageView bubble, FrameLayout container, Avatar ivUserImage) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.container = container;
        this.ivUserImage = ivUserImage;
    }

    /**
     * The root must be a FrameLayout. The bubble is looked up first and the avatar second, and the
     * first id not found is the one named in the exception. For example, if the bubble exists but
     * the avatar does not, i is switched to ivUserImage's id before the message is built.
     */
    public static IncomingMessageBinding2 bind(View rootView) {
        int i = R.id.bubble;
        IncomingChatMessageView incomingChatMessageView = (IncomingChatMessageView) ViewBindings.findChildViewById(rootView, i);
        if (incomingChatMessageView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            int i2 = R.id.ivUserImage;
            Avatar avatar = (Avatar) ViewBindings.findChildViewById(rootView, i2);
            if (avatar != null) {
                return new IncomingMessageBinding2(frameLayout, incomingChatMessageView, frameLayout, avatar);
            }
            i = i2;
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
