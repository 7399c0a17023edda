package ru.telvolin.sso.view.bottomdialog

/**
 * Lets the presenter's refresh be passed as a no-arg function. Whatever refresh returns is handed
 * back unchanged.
 */
internal class PresenterRefreshAction(private val host: AccountsBottomDialog) : () -> Any? {
    override fun invoke(): Any? {
        return presenterOf(host).refresh()
    }
}
