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
