/*
 * Supplies, on invoke, the BaseAuthViewModel scoped to the given fragment, with the given factory
 * building it when the fragment has none yet.
 */
package ru.telvolin.profile.ui.common;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class BaseAuthViewModelInitializer implements Function0 {

    public final WebViewWithAuthFragment fragment;
    public final BaseAuthViewModelFactory factory;

    public BaseAuthViewModelInitializer(WebViewWithAuthFragment fragment, BaseAuthViewModelFactory factory) {
        this.fragment = fragment;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        // ViewModelProvider returns the instance already stored for this fragment, so the factory
        // only runs on the first request.
        return new ViewModelProvider(fragment, factory).get(BaseAuthViewModel.class);
    }
}
