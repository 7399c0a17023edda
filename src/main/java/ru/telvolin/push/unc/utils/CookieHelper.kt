package ru.telvolin.push.unc.utils

import android.webkit.CookieManager
import ru.telvolin.push.sdk.PushSdk

/** The notification centre's cookies in the web views' store. */
object CookieHelper {
    /** Expires every cookie of the centre's server, then calls [onRemoved]. */
    fun removeUncCookies(onRemoved: () -> Unit) {
        val manager = CookieManager.getInstance()
        val url = PushSdk.serverUrl
        manager.getCookie(url)?.split(';')?.map { it.substringBefore('=').trim() }?.filter { it.isNotEmpty() }
            ?.forEach { name -> manager.setCookie(url, "$name=; Max-Age=0") }
        manager.flush()
        onRemoved()
    }
}
