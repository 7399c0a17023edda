package ru.telvolin.support_chat

import android.content.Context

/** The width of the screen in pixels, as the context's resources give it. */
fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels
