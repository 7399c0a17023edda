/*
 * Adapts AuthCallback events to the form. Processing and success go straight to the form, while
 * errors are logged, published as EventLoginError and then passed to the listener.
 */
package ru.telvolin.sso.view

import ru.telvolin.sso.data.AuthFormException
import ru.telvolin.sso.data.ValidatorResult
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventLoginError
import ru.telvolin.sso.network.AuthCallback

/**
 * Колбэк аутентификации.
 */
class SSOAuthFormCallback(private val form: SSOAuthForm) : AuthCallback {

    /**
     * As a getter, it calls form.getInjector() on every access instead of capturing it once.
     */
    private val injector get() = form.getInjector()

    override fun onAuthProcessing() {
        form.onAuthProcessing?.invoke()
    }

    override fun onAuthSuccess(result: ValidatorResult.Success) {
        form.handleValidatorSuccessResult(result)
    }

    override fun onAuthError(e: Exception) {
        injector.logger?.log(SSOLog.Error("login error", category = SSOLogCategory.WEBVIEW, e))
        // Only an AuthFormException supplies a referer (its failingUrl). A null form.settings
        // gives a null state.
        injector.eventPublisher.onNewEvent(
            EventLoginError(
                details = "login error: ${e.message}",
                referer = (e as? AuthFormException)?.failingUrl,
                state = form.settings?.state,
                category = SSOLogCategory.WEBVIEW
            )
        )
        form.listener?.onAuthError(e)
    }
}
