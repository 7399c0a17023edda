package ru.dortavo.smarthome.core.ui.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Basic client for correct and safe work with WebView
 *
 * Use it instead [WebViewClient] by default
 * */
open class SafeWebViewClient(
    private val allowTelContent: Boolean = true,
    private val allowMailToContent: Boolean = true
) : WebViewClient() {

    // for work with call schema inside webView
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // tel: and mailto: links are never loaded in the page. Returning true consumes them even
        // when the flag is off, so such a link then does nothing.
        if (request?.url?.toString()?.startsWith(TEL_SCHEMA) == true) {
            if (allowTelContent) try { view?.context?.startActivity(Intent(Intent.ACTION_DIAL, request.url)) } catch (e: ActivityNotFoundException) { }
            return true
        }

        // for work with mail schema inside webView
        if (request?.url?.toString()?.startsWith(MAIL_TO_SCHEMA) == true) {
            if (allowMailToContent) try { view?.context?.startActivity(Intent(Intent.ACTION_SENDTO, request.url)) } catch (e: ActivityNotFoundException) { }
            return true
        }

        // Every other URL gets the default WebView handling.
        return super.shouldOverrideUrlLoading(view, request)
    }

    private companion object {
        const val TEL_SCHEMA = "tel:"
        const val MAIL_TO_SCHEMA = "mailto:"
    }
}
