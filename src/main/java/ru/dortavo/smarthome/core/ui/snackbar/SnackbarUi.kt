/*
 * Describes one snackbar request: text, optional action, visual style and optional timer.
 */
package ru.dortavo.smarthome.core.ui.snackbar

import ru.dortavo.smarthome.core.ui.models.ActionUi

data class SnackbarUi(
    val message: String,
    val action: ActionUi? = null,
    val type: Type = Type.NONE,
    val timer: Long? = null
) {

    enum class Type { SUCCESS, WARNING, INFO, ERROR, NONE, TIMER }
}
