/*
 * Opens links and apps from an activity: openLink shows a toast when nothing can view the URI, and
 * openApp falls back from launching the app to its store page, then the web store page, then a
 * plain link.
 */
package ru.telvolin.profile.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import ru.telvolin.profile.MtsProfile
import ru.telvolin.profile.R

internal fun FragmentActivity.openLink(link: String, baseUrl: String? = null) {
    // With a baseUrl the link goes through MtsProfile.wrapUrl; without one it is parsed as given.
    val uri = Uri.parse(baseUrl?.let { MtsProfile.wrapUrl(it, link) } ?: link)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    val isViewable =
        packageManager.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        ) != null

    if (!isViewable) {
        Toast.makeText(
            applicationContext,
            getString(R.string.mts_profile_activity_browser_not_found),
            Toast.LENGTH_SHORT
        ).show()
    } else {
        startActivity(intent)
    }
}

internal fun FragmentActivity.openApp(packageName: String, url: String, baseUrl: String? = null) {
    if (packageName.isValidPackageName()) {
        // Null when the package isn't installed or has no launcher activity, which sends control
        // to the store fallbacks.
        packageManager.getLaunchIntentForPackage(packageName)?.run {
            addCategory(Intent.CATEGORY_LAUNCHER)
            startActivity(this)
        } ?: run {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=${packageName}")
            }
            val internalUrl = "https://play.google.com/store/apps/details?id=${packageName}"
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                openLink(internalUrl)
            }
        }
    } else {
        openLink(url, baseUrl)
    }
}
