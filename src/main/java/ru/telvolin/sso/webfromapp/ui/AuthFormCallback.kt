/*
 * Handles auth form results for SSOWebViaAppActivity. Success selects the returned account in the
 * view model, and any error closes the screen.
 */
package ru.telvolin.sso.webfromapp.ui

import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.network.AuthFormListener

internal class AuthFormCallback(
    private val activity: SSOWebViaAppActivity,
) : AuthFormListener {
    override fun onAuthSuccess(result: AuthResult) {
        activity.viewModel.selectAccount(result.account)
    }

    override fun onAuthError(e: Exception) {
        activity.closeScreen()
    }

}
