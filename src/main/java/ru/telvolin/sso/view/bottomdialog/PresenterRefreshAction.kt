package ru.telvolin.sso.view.bottomdialog

import ru.telvolin.sso.metrica.SSOEventPublisher

/**
 * Supplies the dialog's event publisher (from its host) as a no-arg function, for a lazy delegate.
 */
internal class PresenterRefreshAction(private val host: AccountsBottomDialog) : () -> SSOEventPublisher {
    override fun invoke(): SSOEventPublisher {
        return host.getDialogHost().eventPublisher
    }
}
