/*
 * Supplies, on invoke, the AuthViewModel scoped to the given ProfileFragment, with the given
 * factory building it when that fragment has none yet.
 */
package ru.telvolin.profile.ui.profile;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class AuthViewModelInitializer implements Function0 {

    public final ProfileFragment fragment;
    public final ProfileViewModelFactory factory;

    public AuthViewModelInitializer(ProfileFragment fragment, ProfileViewModelFactory factory) {
        this.fragment = fragment;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        // ViewModelProvider reuses the instance stored for this fragment, so repeated calls return
        // the same view model.
        return new ViewModelProvider(fragment, factory).get(AuthViewModel.class);
    }
}
