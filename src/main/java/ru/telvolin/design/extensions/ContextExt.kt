/*
 * Reports whether the current configuration's night-mode bits say night, and false when they can't
 * be read.
 */
package ru.telvolin.design.extensions

import android.content.Context
import android.content.res.Configuration

internal fun Context.isDarkTheme() =
    resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
