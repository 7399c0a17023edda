/*
 * Tests whether the configuration's night-mode bits say night, and exposes a binding's context
 * through its root view.
 */
package ru.dortavo.smarthome.core.utils.android

import android.content.Context
import android.content.res.Configuration
import androidx.viewbinding.ViewBinding

fun Context.isDarkMode(): Boolean {
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

val ViewBinding.context: Context get() = root.context
