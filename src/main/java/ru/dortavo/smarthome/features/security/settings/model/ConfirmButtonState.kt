/*
 * Pairs a confirm button's display state with its click action.
 */
package ru.dortavo.smarthome.features.security.settings.model

data class ConfirmButtonState(val state: ButtonState, val onclick: () -> Unit) {
    enum class ButtonState {
        ENABLED, DISABLED, LOADING
    }
}
