package ru.dortavo.smarthome.core.ui.webview

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.core.utils.lang.SuspendableAction

/**
 * Logout step: drops what web pages left behind (cookies, web storage, the WebView cache). WebView
 * APIs want the main thread.
 */
class WebCacheCleaner @Inject constructor(
    private val context: Context,
) : SuspendableAction {

    override suspend fun invoke() {
        withContext(Dispatchers.Main) {
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
        WebStorage.getInstance().deleteAllData()
        WebView(context).apply {
            clearCache(true)
            destroy()
        }
        }
    }
}
