/*
 * Run as a task, passes the stored error to the callback's onError.
 */
package ru.telvolin.sso.account

internal class ErrorCallbackTask(
    private val callback: SSOCallback<String>,
    private val error: Throwable?
) : () -> Unit {

    override fun invoke() {
        callback.onError(error as Exception)
    }
}
