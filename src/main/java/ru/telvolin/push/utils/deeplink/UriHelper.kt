package ru.telvolin.push.utils.deeplink

import android.net.Uri

object UriHelper {
    /** Whether [uri] is a sign-in page (a login host or a /login path). */
    fun isLoginUri(uri: Uri): Boolean =
        uri.host?.startsWith("login.") == true || uri.path?.split('/')?.contains("login") == true
}
