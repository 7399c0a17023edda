/*
 * Turns received HheParams into a login: it pairs them with the stored AuthRequest and form in a
 * WebViewLoginAction.
 */
package ru.telvolin.sso.view

import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.usecases.HheParams
import ru.telvolin.sso.utils.SsoUtils

/**
 * Колбэк запуска авторизации после получения параметров.
 *
 * Передаёт [WebViewLoginAction] в [SsoUtils.runOnMainThread].
 */
internal class HheParamsCallback(
    private val form: SSOAuthForm,
    private val loginParams: AuthRequest
) : (HheParams?) -> Unit {

    override fun invoke(loginResult: HheParams?) {
        // The action is handed to SsoUtils.runOnMainThread instead of being run here. A null
        // loginResult still leads to a login, with both hints set to null.
        SsoUtils.runOnMainThread(
            WebViewLoginAction(
                request = loginParams,
                hheParams = loginResult,
                form = form
            )
        )
    }
}
