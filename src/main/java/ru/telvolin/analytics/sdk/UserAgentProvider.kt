/*
 * Returns the platform default WebView user agent, or null when anything inside the runCatching
 * block throws.
 */
package ru.telvolin.analytics.sdk

import android.app.Application
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

internal object UserAgentProvider {

    @JvmStatic
    fun getUserAgent(context: Context, useDataDirectorySuffix: Boolean): String? =
        runCatching {
            if (useDataDirectorySuffix) {
                val processName = Application.getProcessName()
                // Non-main processes get their own WebView data directory
                if (context.packageName != processName) {
                    // WebView requires the suffix to be set before the process first uses WebView
                    // and throws otherwise; runCatching turns that failure into a null result.
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            WebSettings.getDefaultUserAgent(context)
        }.getOrNull()

}
