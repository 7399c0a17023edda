/*
 * Gives listeners no-op defaults for removal, login-form and cancel events, so subclasses only
 * implement auth success, add account and errors.
 */
package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.data.SSOAccount

abstract class BaseAccountDialogListener(private val tokenRepository: IdentityTokenRepository) : AccountDialogListener {
    override fun onAccountRemoved(accounts: List<SSOAccount>) {}
    override fun onShowLoginForm(url: String) {}
    override fun onCancel() {}
}
