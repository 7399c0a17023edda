/*
 * Holds two alpha values, 0.12f and 1.0f, visible only inside this module.
 */
package ru.dortavo.smarthome.features.security.main_widget.params

internal object SecurityWidgetOpacity {
    const val DEFAULT_OPACITY = 0.12f
    const val NO_OPACITY = 1.0f
}
