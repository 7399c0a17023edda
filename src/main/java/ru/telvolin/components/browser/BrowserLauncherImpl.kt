/*
 * Launches a browser intent. If the intent carries a URL under EXTRA_URL and a Custom Tabs
 * provider package is found, the URL opens in Custom Tabs; otherwise the intent itself is started,
 * provided some activity resolves it. The two-argument launch lets callers skip the Custom Tabs
 * lookup entirely.
 */
package ru.telvolin.components.browser

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent

internal class BrowserLauncherImpl(val context: Context) : BrowserLauncher {
    /**
     * Does nothing when the intent lacks EXTRA_URL, even if the intent could be started directly.
     */
    override fun launch(intent: Intent) {
        val url = intent.getStringExtra(BrowserLauncher.EXTRA_URL)
        if (url != null) {
            val tabsPackage = CustomTabHelper.getCustomTabsPackage(context)
            if (tabsPackage != null) {
                launchChromeTabs(context, url, tabsPackage)
            } else {
                launchWebView(context, intent)
            }
        }
    }

    override fun launch(intent: Intent, preferChromeTabs: Boolean) {
        if (preferChromeTabs) launch(intent) else launchWebView(context, intent)
    }

    private fun launchChromeTabs(
        context: Context,
        url: String,
        customTabsPackageName: String
    ) {
        val builder = CustomTabsIntent.Builder()
        customizeChromeTabs(builder)
        builder.build().run {
            intent.run {
                `package` = customTabsPackageName
                // Assigning flags replaces any flags already set on the Custom Tabs intent.
                // NEW_TASK allows starting from a context that is not an activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            launchUrl(context, Uri.parse(url))
        }
    }

    private fun launchWebView(context: Context, intent: Intent) {
        // Resolving first avoids ActivityNotFoundException; an intent that no activity resolves is
        // only logged.
        if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent)
        } else {
            Log.e(this::class.simpleName, "Can't resolve intent to start WebView")
        }
    }

    private fun customizeChromeTabs(builder: CustomTabsIntent.Builder) {
        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        builder.setUrlBarHidingEnabled(true)
        builder.setShowTitle(false)
    }
}
