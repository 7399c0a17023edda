/*
 * Holds a no-internet stub view and a retry button, and reports the stub as the root view.
 */
package ru.telvolin.profile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.telvolin.design.Button;
import ru.telvolin.profile.view.NoInternetStubView;

public final class NoInternetBinding implements ViewBinding {
    public final NoInternetStubView noInternetStub;
    public final Button retryButton;

    /**
     * Both views are stored exactly as passed, with no null checks.
     */
    public NoInternetBinding(NoInternetStubView noInternetStub, Button retryButton) {
        this.noInternetStub = noInternetStub;
        this.retryButton = retryButton;
    }

    @Override
    public final View getRoot() {
        return noInternetStub;
    }
}
