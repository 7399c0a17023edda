/*
 * Walks down a context's chain of wrapped base contexts and returns the first activity found, or
 * null if there is none.
 */
package ru.telvolin.support_chat

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

internal fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext?.findActivity()
    else -> null
}
