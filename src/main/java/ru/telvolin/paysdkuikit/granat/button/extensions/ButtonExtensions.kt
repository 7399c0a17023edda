package ru.telvolin.paysdkuikit.granat.button.extensions

import android.os.SystemClock
import android.view.View

private const val DEFAULT_DELAY_MS = 1000

/** A click listener that ignores clicks within [delay] ms of the last one it let through. */
fun View.setOnSingleClickListener(delay: Int = DEFAULT_DELAY_MS, listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= delay) {
            lastClick = now
            listener.onClick(view)
        }
    }
}

fun View.setOnSingleClickListener(listener: View.OnClickListener?) = setOnSingleClickListener(DEFAULT_DELAY_MS, listener)
