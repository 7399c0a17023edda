/*
 * View binding for an outgoing chat message layout. bind looks up four required children of a
 * ConstraintLayout root by id and wraps them with that root, or throws a NullPointerException
 * naming the first id it could not find. getRoot returns the root.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telvolin.support_chat.ui.OutgoingChatMessageView;

import ru_telvolin.chat_domain.R;

public final class OutgoingMessageBinding2 implements ViewBinding {
    public final OutgoingChatMessageView bubble;
    public final ConstraintLayout content;
    public final FrameLayout iconContainer;
    public final AppCompatImageView ivErrorIcon;
    public final ProgressBar loader;

    public final ConstraintLayout root;

    @Override
    public final View getRoot() {
        return root;
    }

    public OutgoingMessageBinding2(ConstraintLayout root, OutgoingChatMessageView bubble, ConstraintLayout content, FrameLayout iconContainer, AppCompatImageView ivErrorIcon, ProgressBar loader) {
        this.root = root;
        this.bubble = bubble;
        this.content = content;
        this.iconContainer = iconContainer;
        this.ivErrorIcon = ivErrorIcon;
        this.loader = loader;
    }

    /**
     * Children are checked in a fixed order: bubble, icon_container, ivErrorIcon, loader. id is
     * set before each lookup, so on failure it holds the id of the missing view.
     */
    public static OutgoingMessageBinding2 bind(View view) {
        int id = R.id.bubble;
        OutgoingChatMessageView bubble = ViewBindings.findChildViewById(view, id);
        if (bubble != null) {
            // The cast runs only after bubble is found; a root of another type throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.icon_container;
            FrameLayout iconContainer = ViewBindings.findChildViewById(view, id);
            if (iconContainer != null) {
                id = R.id.ivErrorIcon;
                AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(view, id);
                if (ivErrorIcon != null) {
                    id = R.id.loader;
                    ProgressBar loader = ViewBindings.findChildViewById(view, id);
                    if (loader != null) {
                        // root is passed twice, so content refers to the root layout itself.
                        return new OutgoingMessageBinding2(root, bubble, root, iconContainer, ivErrorIcon, loader);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
