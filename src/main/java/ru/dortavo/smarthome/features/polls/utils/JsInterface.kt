/*
 * Exposes close() to WebView JavaScript, which runs the given onClose callback.
 */
package ru.dortavo.smarthome.features.polls.utils

import android.webkit.JavascriptInterface

class JsInterface(private val onClose: () -> Unit) {

    @JavascriptInterface
    fun close() {
        onClose()
    }
}
