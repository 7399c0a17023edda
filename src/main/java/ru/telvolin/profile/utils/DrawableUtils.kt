/*
 * Tints the drawable after mutate(), so drawables sharing its constant state stay untinted.
 */
package ru.telvolin.profile.utils

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tint(@ColorInt color: Int) {
    DrawableCompat.setTint(mutate(), color)
}
