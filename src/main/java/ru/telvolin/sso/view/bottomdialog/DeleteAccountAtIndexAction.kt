/*
 * Publishes a delete event, then asks the presenter's view to confirm removing the account at that
 * index. An out-of-range index or a null view publishes the event only.
 */
package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.metrica.EventDeleteAccount

internal class DeleteAccountAtIndexAction(
    private val host: AccountsBottomDialog
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        host.eventSSOEventPublisher.onNewEvent(EventDeleteAccount())

        val presenter = host.presenter
        presenter.accountItems.getOrNull(index)?.let {
            presenter.view?.confirmDelete(it.account)
        }
    }
}
