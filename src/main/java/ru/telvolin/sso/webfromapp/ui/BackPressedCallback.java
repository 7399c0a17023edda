/*
 * Swaps the host activity to a new AccountsFragment, flagged with arg_is_back_pressed, when the
 * user presses back on the sign-in form.
 */
package ru.telvolin.sso.webfromapp.ui;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class BackPressedCallback extends OnBackPressedCallback {

    public final AuthFormFragment fragment;

    public BackPressedCallback(AuthFormFragment fragment) {
        // Starts enabled, so the dispatcher routes back presses here.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Disabled first, so later back presses bypass this callback even if no fragment gets
        // shown.
        setEnabled(false);

        FragmentBackHandler fragmentBackHandler = null;
        FragmentActivity activity = fragment.getActivity();
        if(activity instanceof FragmentBackHandler) {
            fragmentBackHandler = (FragmentBackHandler) activity;
        }
        // Skipped when the fragment is detached or its activity lacks FragmentBackHandler; the
        // cast that follows then needs the activity to be an SSOWebViaAppActivity.
        if (fragmentBackHandler != null) {
            Fragment fragment = new AccountsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("arg_is_back_pressed", true);
            fragment.setArguments(bundle);
            ((SSOWebViaAppActivity) fragmentBackHandler).showFragment(fragment);
        }
    }
}
