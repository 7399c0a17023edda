/*
 * WebView client that drives the FAQ view model's error flags and decides where links open. A load
 * error sets showError and pendingError. After five seconds it asks for a retry if the error is
 * still shown. The next onPageFinished only clears pendingError, so the error view is hidden only
 * by a later load that finishes without an error.
 */
package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SupportWebViewClient(
    private val viewModel: FaqFragment,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        with(viewModel.viewModel) {
            // onPageFinished also fires after a failed load. pendingError stops that call from
            // hiding the error that was just raised.
            if (!pendingError) {
                showError.value = false
            }
            pendingError = false
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        with(viewModel.viewModel) {
            showError.value = true
            pendingError = true

            viewModelScope.launch {
                delay(5000)
                if (showError.value == true) {
                    retryLoading.emit(Unit)
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean = openExternalLink(request?.url?.toString())

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean = openExternalLink(url)

    private fun openExternalLink(url: String?): Boolean {
        // tel: links open the dialer. Links containing the helpdesk host return false, so the
        // WebView loads them itself. Any other URL goes to an external viewer.
        val intent = if (url?.startsWith("tel:") == true) {
            Intent(Intent.ACTION_DIAL, Uri.parse(url))
        } else if (url?.contains("helpdesk.example") == true) {
            return false
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        // If no app can handle the intent, the exception is swallowed and true is still returned,
        // so the WebView does not navigate.
        try {
            viewModel.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device opens the link, e.g. no dialer for tel:.
        }
        return true
    }
}
