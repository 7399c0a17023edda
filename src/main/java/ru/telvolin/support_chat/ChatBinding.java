/*
 * Holds the chat screen's views and bound sub-layouts as final fields that never change after
 * construction. Unlike the camera preview binding, the id lookups and casts do not happen here:
 * bind hands the root to the ChatSdkFragmentBinder object, which builds the instance.
 */
package ru.telvolin.support_chat;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.telvolin.design.IconButton;
import ru.telvolin.design.NavBar;
import ru.telvolin.support_chat.customviews.KeyboardAwareFrameLayout;

/**
 * View binding of chat_sdk_fragment (the chat screen); {@link ChatSdkFragmentBinder} looks the
 * views up in this constructor's order.
 */
public final class ChatBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView descriptionView;
    public final IconButton attachBtn;
    /**
     * This field and errorLayout hold bindings of their own, not plain views, so their children
     * are reached through a second level of fields.
     */
    public final ChatItemBinding idTokenErrorItem;
    public final ErrorStateBinding errorLayout;
    public final FrameLayout genericErrorView;
    public final FrameLayout idTokenError;
    public final EditText messageInput;
    public final ConstraintLayout inputPanel;
    public final FrameLayout loadingView;
    /**
     * Typed as the SDK's KeyboardAwareFrameLayout rather than a plain FrameLayout, so code using
     * the binding can reach that class's own members.
     */
    public final KeyboardAwareFrameLayout chatContainer;
    public final NavBar navBar;
    public final AppCompatTextView navbarStub;
    /**
     * Another nested binding, of type RetryStateBinding, unlike errorLayout's ErrorStateBinding.
     */
    public final RetryStateBinding loadErrorLayout;
    public final FrameLayout noInternetView;
    public final RecyclerView recyclerView;
    public final Button resolvedButton;
    public final IconButton scrollButton;
    public final TextView scrollButtonCounter;
    public final IconButton sendBtn;

    /**
     * Each argument is stored as given, with no null or type checks, so any check is left to the
     * binder.
     */
    public ChatBinding(ConstraintLayout rootView, TextView descriptionView, IconButton attachBtn,
            ChatItemBinding idTokenErrorItem, ErrorStateBinding errorLayout, FrameLayout genericErrorView,
            FrameLayout idTokenError, EditText messageInput, ConstraintLayout inputPanel,
            FrameLayout loadingView, KeyboardAwareFrameLayout chatContainer, NavBar navBar,
            AppCompatTextView navbarStub, RetryStateBinding loadErrorLayout, FrameLayout noInternetView,
            RecyclerView recyclerView, Button resolvedButton, IconButton scrollButton,
            TextView scrollButtonCounter, IconButton sendBtn) {
        this.rootView = rootView;
        this.descriptionView = descriptionView;
        this.attachBtn = attachBtn;
        this.idTokenErrorItem = idTokenErrorItem;
        this.errorLayout = errorLayout;
        this.genericErrorView = genericErrorView;
        this.idTokenError = idTokenError;
        this.messageInput = messageInput;
        this.inputPanel = inputPanel;
        this.loadingView = loadingView;
        this.chatContainer = chatContainer;
        this.navBar = navBar;
        this.navbarStub = navbarStub;
        this.loadErrorLayout = loadErrorLayout;
        this.noInternetView = noInternetView;
        this.recyclerView = recyclerView;
        this.resolvedButton = resolvedButton;
        this.scrollButton = scrollButton;
        this.scrollButtonCounter = scrollButtonCounter;
        this.sendBtn = sendBtn;
    }

    /**
     * Returns the ConstraintLayout given as rootView, the same object that bind received.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * ChatSdkFragmentBinder.INSTANCE is the Kotlin object seen from Java. All finding and casting
     * of the views happens inside its bind, not here.
     */
    public static ChatBinding bind(View rootView) {
        return ChatSdkFragmentBinder.INSTANCE.bind(rootView);
    }
}
