package ru.dortavo.smarthome.features.update.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openMarketUrl(uriString: String) {
    val uri = Uri.parse(uriString)
    val googlePlayIntent =
        Intent(Intent.ACTION_VIEW, uri).apply {
            flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    // NEW_TASK lets this run from a non-Activity context.
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        }

    // Prefer the Google Play app; fall back to any handler of the URL
    try {
        googlePlayIntent.setPackage("com.android.vending")
        startActivity(googlePlayIntent)
    } catch (e: ActivityNotFoundException) {
        // Clearing the package lets any URL handler take the same intent; if none exists, nothing
        // is opened.
        googlePlayIntent.setPackage(null)
        try {
            startActivity(googlePlayIntent)
        } catch (e2: ActivityNotFoundException) {
            // No handler for this URL on the device.
        }
    }
}
