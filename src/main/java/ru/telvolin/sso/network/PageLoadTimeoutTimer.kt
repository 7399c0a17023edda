package ru.telvolin.sso.network

import android.os.CountDownTimer
import android.webkit.WebView
import ru.telvolin.sso.data.AuthFormException

/** Fails the login when a page has not finished loading in time. */
internal class PageLoadTimeoutTimer(
    private val view: WebView?,
    private val client: AuthWebViewClient,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        view?.stopLoading()
        client.authCallback?.onAuthError(AuthFormException("page load timeout", view?.url))
    }
}
