/*
 * Removes a saved account from the presenter's repository and refreshes its view. When
 * invokeCallback is set, only the supplied callback runs and the account is left in place.
 */
package ru.telvolin.sso.view.bottomdialog.mvp

import ru.telvolin.sso.data.SSOAccount

internal class RemoveAccountAction(
    private val invokeCallback: Boolean,
    private val callback: () -> Unit,
    private val fragment: LoginDialogPresenter,
    private val account: SSOAccount
) : (() -> Unit) {
    override fun invoke() {
        if (invokeCallback) {
            callback()
            return
        }
        fragment.repository.remove(account)
        fragment.view?.onRemoved(fragment.accountItems)
        fragment.view?.addAccount(account.msisdn)
    }
}
