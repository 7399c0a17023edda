/*
 * Main-thread action run when token validation threw. It resets the rows so that only this account
 * is marked seamless, with none open or loading.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.data.SSOAccount

internal class RefreshAfterErrorAction(
    private val presenter: LoginDialogPresenter,
    private val account: SSOAccount
) : () -> Unit {
    override fun invoke() {
        LoginDialogPresenter.updateSelection(presenter, account, isSeamless = true)
    }
}
