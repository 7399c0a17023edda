package ru.telvolin.push.unc.presentation.ui.main

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import ru.telvolin.push.R
import ru.telvolin.push.unc.domain.UncProfile
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.utils.deeplink.UriHelper
import ru.telvolin.push.utils.runOnUiThread

/** The notification centre's own web view. */
class UncWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)

/**
 * The centre's page: loaded with the user's tokens; links to other hosts leave it (redirect), sign-in pages
 * stay in it. While reload is prohibited the loaded page is kept when the same page is asked for again.
 */
class UncWebViewController(listener: WebViewStateListener) : SdkWebViewController(listener) {

    private lateinit var webView: UncWebView
    private var exitButton: Button? = null
    private var startHost: String? = null
    private var loadedUrl: String? = null
    private var isReloadPermitted = true

    /** Whether the page shows something in full screen (the exit button then hides). */
    @Volatile
    var isFullScreen = false
        private set

    override fun createView(context: Context): View {
        webView = setupWebView(UncWebView(context), R.id.unc_web_view) as UncWebView
        webView.addJavascriptInterface(FullScreenBridge(), BRIDGE)
        return FrameLayout(context).apply { addView(webView) }
    }

    fun loadStartPageV4(context: Context, uncProfile: UncProfile) {
        if (!isReloadPermitted && loadedUrl == uncProfile.startUrl) return
        startHost = Uri.parse(uncProfile.startUrl).host
        loadedUrl = uncProfile.startUrl
        webView.loadUrl(
            uncProfile.startUrl,
            mapOf("Authorization" to "Bearer ${uncProfile.accessToken}", "X-Id-Token" to uncProfile.idToken),
        )
    }

    fun loadBlank() {
        loadedUrl = null
        webView.loadUrl(BLANK)
    }

    fun prohibitReload() {
        isReloadPermitted = false
    }

    fun permitReload() {
        isReloadPermitted = true
    }

    fun addExitButton(onClick: () -> Unit) {
        val container = view as? FrameLayout ?: return
        if (exitButton != null) return
        exitButton = Button(container.context).apply {
            setText(R.string.pushsdk_unc_close)
            setOnClickListener { onClick() }
            visibility = if (isFullScreen) View.GONE else View.VISIBLE
        }
        container.addView(
            exitButton,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START),
        )
    }

    fun removeExitButton() {
        exitButton?.let { (view as? FrameLayout)?.removeView(it) }
        exitButton = null
    }

    /** Lets the page tell when it enters or leaves full screen. */
    fun injectOnFullScreenEventHandler() {
        webView.evaluateJavascript(
            "document.addEventListener('fullscreenchange',function(){$BRIDGE.onFullScreen(!!document.fullscreenElement)})",
            null,
        )
    }

    override fun overrideUrl(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        if (UriHelper.isLoginUri(uri)) {
            listener.onLoginFormStarted(view, url)
            return false
        }
        val leaves = startHost != null && uri.host != startHost
        listener.onOverridden(view, leaves, url)
        if (leaves) listener.onRedirectTo(view, url)
        return leaves
    }

    override fun onPageDone(view: WebView, url: String) {
        listener.onPageFinished(view, url)
        if (url == BLANK) return
        if (UriHelper.isLoginUri(Uri.parse(url))) listener.onLoginFormFinished(view, url) else listener.onDidFinish(view, url)
    }

    private inner class FullScreenBridge {
        @JavascriptInterface
        fun onFullScreen(enabled: Boolean) {
            isFullScreen = enabled
            runOnUiThread { exitButton?.visibility = if (enabled) View.GONE else View.VISIBLE }
        }
    }

    private companion object {
        const val BRIDGE = "UncFullScreen"
    }
}
