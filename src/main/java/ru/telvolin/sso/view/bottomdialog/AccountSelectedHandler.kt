/*
 * Handles a tap on an account. It flags that the dialog performed an action and publishes a
 * selection event carrying the current settings state. It then marks the account selected in the
 * presenter and starts seamless login for it.
 */
package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.metrica.EventAccountSelected
import ru.telvolin.sso.view.bottomdialog.mvp.LoginDialogPresenter
import ru.telvolin.sso.view.bottomdialog.mvp.SeamlessStartAction

internal class AccountSelectedHandler(
    private val host: AccountsBottomDialog
) : (SSOAccount) -> Unit {
    override fun invoke(account: SSOAccount) {
        host.isActionWasPerformed = true

        host.eventSSOEventPublisher.onNewEvent(EventAccountSelected(host.ssoSettings.state))
        val presenter = host.presenter
        LoginDialogPresenter.updateSelection(presenter, account, true)
        presenter.runSeamlessLogin(account, SeamlessStartAction(presenter, account))
    }
}
