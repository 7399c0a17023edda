package ru.telvolin.profile.utils

import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import kotlin.math.roundToInt

object DimensionUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    fun dpToPxSize(dp: Int): Int = maxOf(1, dpToPx(dp))
}

/** Taps within [debounceInterval] ms of the last handled one are ignored. */
fun View.setDebouncedClickListener(debounceInterval: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= debounceInterval) {
            last = now
            action(it)
        }
    }
}

fun View.setDebouncedOnClickListener(debounceInterval: Long, listener: View.OnClickListener) =
    setDebouncedClickListener(debounceInterval) { listener.onClick(it) }

/** The display's height in px. */
data class ScreenSize(val height: Int)

/** Whether this is an Android package name: two or more dot-separated Java identifiers. */
internal fun String.isValidPackageName(): Boolean =
    matches(Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+"))

/** The activity this view is shown in, found through its context's wrappers (null: none). */
internal fun View.findActivity(): android.app.Activity? {
    var ctx = context
    while (ctx is android.content.ContextWrapper) {
        if (ctx is android.app.Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

/** Like setDebouncedClickListener: taps within [interval] ms of the last handled one are ignored. */
internal fun View.setThrottledClickListener(interval: Long, action: (View) -> Unit) =
    setDebouncedClickListener(interval, action)

/** Whether this view is drawn in the night (dark) configuration. */
internal fun View.isDarkTheme(): Boolean =
    (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
        android.content.res.Configuration.UI_MODE_NIGHT_YES

/** This URL with the "theme" query parameter set to [theme]; unchanged when [theme] is null. */
internal fun android.net.Uri.appendTheme(theme: String?): android.net.Uri =
    if (theme == null) this else buildUpon().appendQueryParameter("theme", theme).build()
