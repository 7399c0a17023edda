package ru.telvolin.profile.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.WindowManager
import ru.telvolin.profile.R

// Configured theme, else the theme attribute, else the SDK default when the result is 0
internal fun Context.themeId(): Int = (ProfileDefaults.themeHolder.value
    ?: TypedValue().let {
        // A fresh TypedValue keeps data at 0 when the attribute does not resolve, so the default
        // style applies.
        theme.resolveAttribute(R.attr.mtsProfileTheme, it, true)
        it.data
    }).takeIf { themeId -> themeId != 0 } ?: R.style.Theme_MtsProfile

/**
 * The clone is bound to ThemedContext so inflated views use the SDK theme; with no inflater, one
 * is taken from this context.
 */
internal fun Context.cloneInflater(inflater: LayoutInflater?): LayoutInflater =
    (inflater ?: LayoutInflater.from(this)).cloneInContext(ThemedContext(this))

/**
 * Reads a static String field from the host app's BuildConfig by reflection; a missing class or
 * field, or a non-String value, yields null.
 */
internal fun Context.getBuildConfigField(fieldName: String): String? = try {
    Class.forName("${packageName}.BuildConfig")
        .getField(fieldName)?.get(null) as? String
} catch (t: Throwable) {
    null
}

/**
 * Only the display height is kept in ScreenSize.
 */
internal fun Context.getScreenSize(): ScreenSize =
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).run {
        Point().let { size ->
            defaultDisplay.getSize(size)
            ScreenSize(size.y)
        }
    }

/**
 * Returns true when a non-browser app was started, otherwise whatever fallbackCallback returns.
 */
internal fun Context.openBrowserOrFallback(uri: Uri, fallbackCallback: () -> Boolean): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes startActivity throw ActivityNotFoundException
        // when only browsers handle the uri, which sends control to the fallback.
        Intent(Intent.ACTION_VIEW, uri)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
            .let { intent ->
                try {
                    startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    fallbackCallback()
                }
            }
    } else {
        // Below R this flag is not used, so browsers are found by resolving a bare http uri and
        // are then subtracted.
        val packageManager: PackageManager = packageManager

        // Get all Apps that resolve a generic url
        val browserActivityIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.fromParts("http", "", null)
        ).addCategory(Intent.CATEGORY_BROWSABLE)
        val genericResolvedList = packageManager
            .queryIntentActivities(browserActivityIntent, 0)
            .map { it.activityInfo.packageName }
            .toSet()

        // Get all apps that resolve the specific Url
        val specializedActivityIntent =
            Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        val resolvedSpecializedList = packageManager
            .queryIntentActivities(specializedActivityIntent, 0)
            .map { it.activityInfo.packageName }
            .toMutableSet()

        // resolvedSpecializedList would contain all apps that resolve a specific URL
        // plus the browsers. In order to just get all the Apps that resolve a Specific add
        // all the generic ones and remove all apps from the list.
        resolvedSpecializedList.removeAll(genericResolvedList)

        // now resolvedSpecializedList only contains the specific ones zone
        if (resolvedSpecializedList.isNotEmpty()) {
            specializedActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                startActivity(specializedActivityIntent)
                true
            } catch (e: ActivityNotFoundException) {
                fallbackCallback()
            }
        } else {
            fallbackCallback()
        }
    }
