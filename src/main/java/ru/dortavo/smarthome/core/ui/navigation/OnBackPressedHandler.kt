package ru.dortavo.smarthome.core.ui.navigation

/**
 * Single method, so a handler can be written as a lambda.
 */
fun interface OnBackPressedHandler {
    /**
     * Handle back-pressed event.
     *
     * @return whether the event was handled.
     */
    fun onBackPressed(): Boolean
}
