/*
 * A navigation target that opens its link through an ACTION_VIEW intent, so the system picks an
 * app able to show the URI.
 */
package ru.dortavo.smarthome.core.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen

data class ExternalBrowser(
    val link: String
) : AppScreen() {
    override fun getActivityIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(link))
    }
}
