/*
 * Accepts only URIs whose authority is support_chat and whose path is /unread. For those it runs
 * the callback and returns true; any other URI returns false without calling it.
 */
package ru.telvolin.support_chat.publicapi

import android.net.Uri

object ChatDeeplinkHandler {
    fun handleDeeplink(uri: Uri, onUnreadAction: () -> Unit): Boolean {
        val host = uri.authority
        val path = uri.path

        if (host != "support_chat" || path != "/unread") {
            return false
        }
        onUnreadAction()
        return true
    }
}
