/*
 * Small View helpers: switching an id by name suffix, setting padding and margins from optional
 * values, throttling clicks and animating visibility changes.
 */
package ru.telvolin.support_chat

import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.transition.TransitionManager

/**
 * Builds a name from backId's entry name plus appendix, so entry message_text with appendix 2
 * gives message_text2. The view takes that id if it exists, otherwise backId.
 */
internal fun View.changeId(backId: Int, appendix: Int) {
    try {
        val originalIdName = resources.getResourceEntryName(backId)
        val appendedIdName = "$originalIdName$appendix"
        val newId = context.resources.getIdentifier(
            appendedIdName,
            "id",
            context.packageName
        )
        id = if (newId > 0) newId else backId // newId will be 0 if the id with such name was not found
    } catch (e: Exception) {
        // If backId has no resource entry, the error is logged and the view keeps its current id.
        Log.e("View.changeId Extension ", e.message, e)
    }
}

/**
 * Null arguments keep the current padding, and bottom padding is never changed.
 */
internal fun View.setPaddingDp(left: Int? = null, top: Int? = null, right: Int? = null) {
    val paddingLeft = left?.let { resources.toPx(it) } ?: this.paddingLeft
    val paddingTop = top?.let { resources.toPx(it) } ?: this.paddingTop
    val paddingRight = right?.let { resources.toPx(it) } ?: this.paddingRight
    setPadding(
        paddingLeft, paddingTop, paddingRight, paddingBottom
    )
}

internal fun View.setClickThrottle(throttleDelay: Long, listener: (View) -> Unit) {
    var lastClickRealtime = 0L
    setOnClickListener {
        val realTime = SystemClock.elapsedRealtime()
        if (realTime - lastClickRealtime > throttleDelay) listener.invoke(this)
        // The time is updated even for ignored clicks. With a 500 ms delay, clicks at 1000, 1300
        // and 1700 ms fire only the first, and a click at 2300 fires again.
        lastClickRealtime = realTime
    }
}

internal fun View.setMarginsDp(left: Int? = null, right: Int? = null, bottom: Int? = null) {
    // Without MarginLayoutParams nothing changes, and the top margin is always kept.
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.setMargins(
        left?.let { resources.toPx(it) } ?: layoutParams.leftMargin,
        layoutParams.topMargin,
        right?.let { resources.toPx(it) } ?: layoutParams.rightMargin,
        bottom?.let { resources.toPx(it) } ?: layoutParams.bottomMargin
    )
    if (layoutParams != null) this.layoutParams = layoutParams
}

internal fun ViewGroup.setVisibleWithTransition(visible: Boolean) {
    // The transition is begun before the change so that it captures the starting state.
    TransitionManager.beginDelayedTransition(this)
    isVisible = visible
}
