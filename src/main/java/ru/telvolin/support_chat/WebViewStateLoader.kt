/*
 * Restores the FAQ web view from the saved Bundle when one exists; otherwise it loads the given
 * URL, which is unused in the restore case.
 */
package ru.telvolin.support_chat

import android.os.Bundle

class WebViewStateLoader(
    private val savedState: Bundle?,
    private val webViewHolder: FaqFragment
) : suspend (String) -> Unit {

    override suspend fun invoke(url: String) {
        if(savedState != null) {
            webViewHolder.binding.webView.restoreState(savedState)
        } else webViewHolder.binding.webView.loadUrl(url)
    }

}
