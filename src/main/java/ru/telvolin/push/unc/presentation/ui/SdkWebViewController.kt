package ru.telvolin.push.unc.presentation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.telvolin.push.data.domain.web.WebError
import ru.telvolin.push.unc.Unc

/**
 * One view of the notification centre (page, link, skeleton). [inflate] makes the view, [bind] puts it in
 * the root and [unbind] takes it out; its web view reports to [listener].
 */
abstract class SdkWebViewController(protected val listener: WebViewStateListener) {

    protected var view: View? = null
    protected var onNavigationUpListener: Unc.OnNavigationUpListener? = null

    protected abstract fun createView(context: Context): View

    fun inflate(context: Context, onNavigationUpListener: Unc.OnNavigationUpListener) {
        this.onNavigationUpListener = onNavigationUpListener
        view = createView(context)
    }

    fun bind(root: ViewGroup) {
        val view = view ?: return
        if (view.parent !== root) {
            (view.parent as? ViewGroup)?.removeView(view)
            root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun unbind(root: ViewGroup) {
        view?.let { if (it.parent === root) root.removeView(it) }
    }

    /** A web view with [id] whose events go to [listener]; back steps through its history first. */
    @SuppressLint("SetJavaScriptEnabled")
    protected fun setupWebView(webView: WebView, id: Int): WebView = webView.apply {
        this.id = id
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = Client()
        setOnKeyListener { v, keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return@setOnKeyListener false
            if (canGoBack()) goBack() else listener.onBackPressed(v)
            true
        }
    }

    /** Whether a link the page opens is taken out of this web view; false lets it load here. */
    protected open fun overrideUrl(view: WebView, url: String): Boolean = false

    protected open fun onPageDone(view: WebView, url: String) = listener.onPageFinished(view, url)

    private inner class Client : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            request.isForMainFrame && overrideUrl(view, request.url.toString())

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) = listener.onPageStarted(view, url)

        override fun onPageFinished(view: WebView, url: String) = onPageDone(view, url)

        override fun onPageCommitVisible(view: WebView, url: String) = listener.onPageVisible(view, url)

        override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) =
            listener.onUpdateHistory(view, url)

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) listener.onNetworkError(view, WebError.Network(error.description.toString()))
        }

        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            if (request.isForMainFrame) {
                listener.onHttpError(view, WebError.Http(errorResponse.statusCode, errorResponse.reasonPhrase.orEmpty()))
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
            listener.onSslError(view, WebError.Ssl(error.toString()))
        }
    }

    companion object {
        const val BLANK = "about:blank"
    }
}
