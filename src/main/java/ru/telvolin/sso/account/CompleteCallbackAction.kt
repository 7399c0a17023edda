/*
 * Defers passing the stored token to the callback's onComplete until invoked.
 */
package ru.telvolin.sso.account

internal class CompleteCallbackAction(
    private val accountToken: String,
    private val callback: SSOCallback<String>
) : () -> Unit {

    override fun invoke() {
        callback.onComplete(accountToken)
    }
}
