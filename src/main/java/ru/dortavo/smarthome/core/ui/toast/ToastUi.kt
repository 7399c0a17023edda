/*
 * Holds a toast's text and its style. The style selects the toast builder.
 */
package ru.dortavo.smarthome.core.ui.toast

data class ToastUi(
    val message: String,
    val type: Type = Type.NONE
) {
    enum class Type {
        SUCCESS,
        WARNING,
        INFO,
        ERROR,
        NONE,
        PROFILE
    }
}
