/*
 * Exposes an AccountDialogAction as a plain no-argument function that forwards every call.
 */
package ru.telvolin.sso.view.bottomdialog

internal class CallbackUnitAdapter(
    private val action: AccountDialogAction
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
