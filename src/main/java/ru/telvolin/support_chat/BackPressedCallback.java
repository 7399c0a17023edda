/*
 * Runs a one-time action on back press, then lets the same back press continue to whatever else
 * handles it.
 */
package ru.telvolin.support_chat;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final Function0 callback;
    public final Fragment fragment;

    public BackPressedCallback(Fragment fragment, Function0 callback) {
        super(true);
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override  // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.callback.invoke();
        // Disabling before re-dispatching keeps the dispatcher from calling this callback again,
        // which would loop forever; this class never enables itself again.
        this.setEnabled(false);
        FragmentUtilsKt.findOnBackPressedDispatcher(this.fragment).onBackPressed();
    }
}
