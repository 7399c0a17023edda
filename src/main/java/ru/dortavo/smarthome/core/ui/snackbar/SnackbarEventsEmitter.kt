/*
 * Contract for pushing snackbar requests; the defaulted overload just packs its arguments into a
 * SnackbarUi for the single abstract method.
 */
package ru.dortavo.smarthome.core.ui.snackbar

import ru.dortavo.smarthome.core.ui.models.ActionUi

interface SnackbarEventsEmitter {

    suspend fun emitSnackbar(
        message: String,
        action: ActionUi? = null,
        type: SnackbarUi.Type = SnackbarUi.Type.NONE,
        timer: Long? = null
    ) {
        emitSnackbar(SnackbarUi(message, action, type, timer))
    }

    suspend fun emitSnackbar(snackbar: SnackbarUi)
}
