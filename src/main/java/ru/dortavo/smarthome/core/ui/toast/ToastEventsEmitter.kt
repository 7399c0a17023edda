/*
 * Sends toasts from coroutines. The string overload only wraps its arguments in a ToastUi, with
 * NONE as the default style.
 */
package ru.dortavo.smarthome.core.ui.toast

interface ToastEventsEmitter {

    suspend fun emitToast(toast: ToastUi)

    suspend fun emitToast(message: String, type: ToastUi.Type = ToastUi.Type.NONE) {
        emitToast(ToastUi(message, type))
    }

}
