package ru.telvolin.sso.network

import android.graphics.Bitmap
import android.webkit.ClientCertRequest
import android.webkit.WebView

/** Host hooks into the login WebView's page events. */
interface WebViewPlugIn {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

    fun onPageFinished(view: WebView?, url: String?) {}

    fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {}
}
