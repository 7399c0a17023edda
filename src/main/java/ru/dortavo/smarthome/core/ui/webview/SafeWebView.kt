/*
 * A WebView subclass configured through configureWebView, which applies JavaScript, zoom and
 * content-and-file access settings and then installs a SafeWebViewClient. The overridden client
 * setter and settings getter only forward to WebView. Their deprecation marks steer callers to
 * that entry point, though the private helpers still read settings through the deprecated getter.
 */
package ru.dortavo.smarthome.core.ui.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

class SafeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WebView(context, attrs, defStyleAttr, defStyleRes) {

    @Deprecated(
        "use safe client with extra handlers setter",
        ReplaceWith("configureWebView(enableJavaScript, webViewClient)")
    )
    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
    }

    @Deprecated("probably there is better option", ReplaceWith("setSafetySettings(enableJavaScript)"))
    override fun getSettings(): WebSettings {
        return super.getSettings()
    }

    /**
     * Settings are applied before the client is installed. Calling super skips the deprecated
     * override, which would only forward to the same method.
     */
    fun configureWebView(enableJavaScript: Boolean, isNeedZoom: Boolean = false, webViewClient: SafeWebViewClient) {
        setSafetySettings(enableJavaScript)
        setEnableZoom(isNeedZoom)
        super.setWebViewClient(webViewClient)
    }

    private fun setSafetySettings(enableJavaScript: Boolean) {
        settings.javaScriptEnabled = enableJavaScript

        // cut of possible access to content
        settings.allowContentAccess = false

        // cut of possible access to files
        settings.allowFileAccess = false
    }

    private fun setEnableZoom(isNeedZoom: Boolean) {
        settings.setSupportZoom(isNeedZoom)
        settings.builtInZoomControls = isNeedZoom
        // Zoom works by gesture only: built-in zoom follows isNeedZoom, but the on-screen zoom
        // buttons stay hidden.
        settings.displayZoomControls = false
    }
}
