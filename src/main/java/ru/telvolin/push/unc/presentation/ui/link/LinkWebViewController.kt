package ru.telvolin.push.unc.presentation.ui.link

import android.content.Context
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import ru.telvolin.push.R
import ru.telvolin.push.data.domain.web.BrowserState
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonController

/** A link opened from the centre's page, with its progress and error; a link back to the centre leaves it. */
class LinkWebViewController(listener: WebViewStateListener) : SdkWebViewController(listener) {

    private lateinit var webView: WebView
    private lateinit var progress: ProgressBar
    private lateinit var error: TextView
    private var clearHistory = false

    override fun createView(context: Context): View {
        webView = setupWebView(WebView(context), R.id.link_web_view)
        progress = ProgressBar(context).apply { visibility = View.GONE }
        error = TextView(context).apply { visibility = View.GONE; gravity = Gravity.CENTER }
        return FrameLayout(context).apply {
            addView(webView)
            addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(error)
        }
    }

    fun loadUrl(uri: String) {
        error.visibility = View.GONE
        webView.visibility = View.VISIBLE
        webView.loadUrl(uri)
    }

    fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progress.visibility = View.GONE
    }

    /** The next link starts with an empty history (back from it leaves the link view). */
    fun needClearHistory() {
        clearHistory = true
    }

    fun showError(state: BrowserState) {
        error.setText(SkeletonController.errorText(state))
        error.visibility = View.VISIBLE
        webView.visibility = View.GONE
    }

    override fun overrideUrl(view: WebView, url: String): Boolean {
        val backToCentre = url.startsWith(PushSdk.serverUrl)
        if (backToCentre) listener.onOverridden(view, true, url)
        return backToCentre
    }

    override fun onPageDone(view: WebView, url: String) {
        if (clearHistory) {
            clearHistory = false
            view.clearHistory()
        }
        super.onPageDone(view, url)
    }
}
