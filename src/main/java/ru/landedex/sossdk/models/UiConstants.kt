/*
 * Holds string key constants; KEY_OPERATIVE_CARD equals KEY_MAIN, so the two cannot hold separate
 * values in the same container.
 */
package ru.landedex.sossdk.models

internal object UiConstants {
    // common keys
    const val KEY_MAIN = "KEY_MAIN"
    const val KEY_TITLE = "KEY_TITLE"
    const val KEY_MODEL = "KEY_MODEL"

    const val KEY_START_CAMERA_OR_EXIT_ON_RESUME = "KEY_START_CAMERA_OR_EXIT_ON_RESUME"

    const val KEY_ORDER_NUMBER = "KEY_ORDER_NUMBER"

    // operative card
    const val KEY_OPERATIVE_CARD = KEY_MAIN
}
