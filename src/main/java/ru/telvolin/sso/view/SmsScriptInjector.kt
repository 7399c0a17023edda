package ru.telvolin.sso.view

import android.webkit.WebView
import ru.telvolin.sso.R
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * Инжектор скрипта для авторизации по смс кодам.
 *
 * Выполняет переданный скрипт в WebView формы и логирует результат.
 */
class SmsScriptInjector(private val form: SSOAuthForm) : (String) -> Unit {

    override fun invoke(script: String) {
        // If the WebView is missing, the script is dropped and nothing is logged. The result
        // arrives as a JSON-encoded string.
        form.findViewById<WebView>(R.id.sdkSsoWebLoginForm)?.evaluateJavascript(script) { result ->
            logInjectResult(form, result)
        }
    }

    companion object {
        /**
         * Логировать результат инъекции в WebView.
         */
        fun logInjectResult(form: SSOAuthForm, result: String) {
            // Nothing is logged when no logger is set.
            form.getInjector().logger
                ?.log(SSOLog.Debug(message = "sms inject result - $result", category = SSOLogCategory.SYSTEM))
        }
    }
}
