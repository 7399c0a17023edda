/*
 * Maps each SsoUiState to a screen change in SSOWebViaAppActivity. Idle closes the screen, loading
 * opens an empty auth form, and error hides the progress bar and shows the account list.
 */
package ru.telvolin.sso.webfromapp.ui

import android.os.Bundle
import android.view.View

internal class ViewStateHandler(private val activity: SSOWebViaAppActivity) :
    (SsoUiState) -> Unit {
    override fun invoke(state: SsoUiState) {
        when (state) {
            is ResultIdleState -> {
                activity.closeScreen()
            }
            is ResultLoadingState -> {
                activity.showFragment(AuthFormFragment().apply {
                    arguments = Bundle().apply { putString("arg_msisdn", null) }
                })
            }
            is ResultErrorState -> {
                activity.progressBar.visibility = View.GONE
                activity.showFragment(AccountsFragment().apply {
                    // Set to false so that an empty account list opens the auth form instead of
                    // closing the screen.
                    arguments = Bundle().apply { putBoolean("arg_is_back_pressed", false) }
                })
            }
        }
    }


}
