package ru.telvolin.sso.view

import ru.telvolin.sso.network.AuthRequest
import ru.telvolin.sso.usecases.HheParams

/**
 * Действие запуска авторизации после получения параметров.
 *
 * Создаётся в [HheParamsCallback].
 * Вызывает [SSOAuthForm.loginWithWebView] после выставления переданных параметров в [AuthRequest] входящего объекта.
 */
internal class WebViewLoginAction(
    private val request: AuthRequest,
    private val hheParams: HheParams?,
    private val form: SSOAuthForm
) : () -> Unit {

    override fun invoke() {
        // Changes the passed request in place; a null hheParams overwrites earlier hints with
        // null.
        with(request) {
            hheHint = hheParams?.hheHint
            ipTomsHint = hheParams?.ipTomsHint
        }
        form.loginWithWebView(request)
    }
}
