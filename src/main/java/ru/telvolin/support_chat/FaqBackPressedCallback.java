/*
 * Back-press handler for the FAQ fragment. While canGoBack reports true it steps back within the
 * FAQ. Otherwise it resets state, disables itself and re-dispatches the press so the next enabled
 * handler, or the default action, handles it.
 */
package ru.telvolin.support_chat;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class FaqBackPressedCallback extends OnBackPressedCallback {
    public final Function0 canGoBack;

    public final Function0 goBack;

    public final Function0 resetState;

    public final FaqFragment fragment;

    public FaqBackPressedCallback(Function0 canGoBack,
            Function0 goBack,
            Function0 resetState,
            FaqFragment fragment) {
        super(true);
        this.canGoBack = canGoBack;
        this.goBack = goBack;
        this.resetState = resetState;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if ((Boolean)this.canGoBack.invoke()) {
            this.goBack.invoke();
        } else {
            this.resetState.invoke();
            // Disabling before re-dispatching stops this callback from receiving the same press
            // again and looping.
            this.setEnabled(false);
            FragmentUtilsKt.findOnBackPressedDispatcher(this.fragment).onBackPressed();
        }

    }
}
