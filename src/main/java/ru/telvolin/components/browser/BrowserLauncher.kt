/*
 * Opens an intent, either in Custom Tabs or by starting the intent itself.
 */
package ru.telvolin.components.browser

import android.content.Intent

interface BrowserLauncher {

    fun launch(intent: Intent)
    fun launch(intent: Intent, preferChromeTabs: Boolean)

    companion object {
        const val EXTRA_URL: String = "extra_url"
    }
}
