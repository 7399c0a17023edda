/*
 * Exposes a CancelDeleteAction as a plain no-argument function that forwards every call.
 */
package ru.telvolin.sso.view.bottomdialog

internal class ActionUnitAdapter(
    private val action: CancelDeleteAction
) : () -> Unit {

    override fun invoke() {
        action()
    }
}
