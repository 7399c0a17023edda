/*
 * Back-press handler that walks the fragment's web history back while it can, and otherwise stops
 * intercepting and closes the fragment.
 */
package ru.telvolin.profile.ui.common;

import androidx.activity.OnBackPressedCallback;

public final class WebViewBackPressCallback extends OnBackPressedCallback {

    public final WebViewFragment fragment;

    public WebViewBackPressCallback(WebViewFragment fragment) {
        super(true);

        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if (fragment.canGoBack()) {
            fragment.goBack();
        } else {
            // Disabling first makes later back presses skip this callback.
            setEnabled(false);
            fragment.onClose();
        }
    }
}
