/*
 * Back-press callback that forwards each press to the view model's events channel as
 * NullaryFunction.INSTANCE.
 */
package ru.telvolin.support_chat;

import androidx.activity.OnBackPressedCallback;

import kotlinx.coroutines.channels.ChannelsKt;

public final class NavigatorBackPressedCallback extends OnBackPressedCallback {
    public final ChatNavigator viewModel;

    public NavigatorBackPressedCallback(ChatNavigator viewModel, boolean enabled) {
        super(enabled);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleOnBackPressed() {
        // trySendBlocking blocks this thread until the channel accepts the value or is closed, and
        // reports failure in its result instead of throwing.
        ChannelsKt.trySendBlocking(this.viewModel.events, NullaryFunction.INSTANCE);
    }
}
