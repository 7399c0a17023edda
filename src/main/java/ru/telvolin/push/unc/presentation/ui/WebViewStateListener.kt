package ru.telvolin.push.unc.presentation.ui

import android.view.View
import ru.telvolin.push.data.domain.web.WebError

/** What the SDK's web views report; [View] is the web view (its id tells which one). */
interface WebViewStateListener {
    fun isReadyToOverrideLoginForm(view: View): Boolean
    @Deprecated("Deprecated in SDK")
    fun onAuth(view: View)
    @Deprecated("Deprecated in SDK")
    fun onAuthExpired(view: View)
    fun onBackPressed(view: View)
    fun onDidFinish(view: View, url: String?)
    fun onErrorPageReady(view: View)
    fun onHttpError(view: View, error: WebError.Http)
    fun onLoginFormFinished(view: View, url: String)
    fun onLoginFormStarted(view: View, url: String)
    fun onNetworkError(view: View, error: WebError)
    fun onOverridden(view: View, isOverriden: Boolean, url: String?)
    fun onPageFinished(view: View, url: String)
    fun onPageStarted(view: View, url: String)
    fun onPageVisible(view: View, url: String)
    fun onRedirectTo(view: View, url: String)
    fun onRefresh(view: View)
    fun onSslError(view: View, error: WebError.Ssl)
    fun onUpdateHistory(view: View, url: String)
}
