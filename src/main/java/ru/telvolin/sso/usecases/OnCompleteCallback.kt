/*
 * Delivers an SSOAccount built from a JSON HTTP response to onComplete when invoked.
 */
package ru.telvolin.sso.usecases

import org.json.JSONObject
import ru.telvolin.sso.account.SSOCallback
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.network.http.HttpResult
import ru.telvolin.sso.network.http.JsonResult

internal class OnCompleteCallback(
    private val callback: SSOCallback<SSOAccount>,
    private val httpResult: HttpResult,
) : () -> Unit {
    override fun invoke() {
        // Requires a JsonResult whose body is a JSONObject containing "idt_token"; otherwise
        // invoke throws and onComplete is not called.
        callback.onComplete(SSOAccount(((httpResult as JsonResult).body as JSONObject).get("idt_token").toString()))
    }
}
