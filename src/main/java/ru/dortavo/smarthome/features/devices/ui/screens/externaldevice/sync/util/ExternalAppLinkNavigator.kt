/*
 * Opens a deep link in an external app through an ACTION_VIEW intent and falls back to a second
 * link; openDeepLink picks the link and calls openUri, which adds https when no scheme is given,
 * and any failure is logged and returned as a failed Result.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import timber.log.Timber

class ExternalAppLinkNavigator @Inject constructor(
    private val context: Context
) {

    fun openDeepLink(
        deepLink: String?,
        fallBackLink: String
    ): Result<Unit> {
        return kotlin.runCatching {
            try {
                // A null or blank deep link goes straight to the fallback link.
                openUri(deepLink.takeIf { it.isNullOrBlank().not() } ?: fallBackLink)
            } catch (e: ActivityNotFoundException) {
                // When no app can handle the deep link, the fallback is tried instead; if that
                // also throws, runCatching turns the exception into a failed Result.
                openUri(fallBackLink)
            }
        }.onFailure { Timber.e(it) }
    }

    fun openUri(uriString: String) {
        val uriLink = getValidUriLink(uriString)
        with(Intent(Intent.ACTION_VIEW, uriLink)) {
            // NEW_TASK lets startActivity work from a context that is not an Activity, and
            // NO_HISTORY keeps the opened screen out of the back stack.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }

    // Links without a scheme are opened as https
    private fun getValidUriLink(link: String): Uri {
        return Uri.parse(
            if (link.contains(SCHEMA_DELIMITER)) link
            else "$HTTPS_SCHEMA$SCHEMA_DELIMITER$link"
        )
    }

    private companion object {
        const val HTTPS_SCHEMA = "https"

        const val SCHEMA_DELIMITER = "://"
    }
}
