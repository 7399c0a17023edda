/*
 * Reports a failed HTTP result to the callback's onError when invoked as a function.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.account.SSOCallback
import ru.telvolin.sso.network.http.HttpError
import ru.telvolin.sso.network.http.HttpResult

internal class OnErrorCallback(
    private val callback: SSOCallback<SSOAccount>,
    private val httpResult: HttpResult,
) : () -> Unit {
    override fun invoke() {
        // httpResult must be an HttpError; its error is wrapped in a new Exception.
        callback.onError(Exception((httpResult as HttpError).error))
    }
}
