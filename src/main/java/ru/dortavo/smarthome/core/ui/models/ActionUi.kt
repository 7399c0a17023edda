/*
 * Describes a clickable action with its title, icon, state flags and click handler; calling the
 * instance runs the handler.
 */
package ru.dortavo.smarthome.core.ui.models

data class ActionUi(
    val title: String = "",
    val icon: Int? = null,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val shouldSkipDialogDismiss: Boolean = false,
    val onClick: () -> Unit = {},
) {
    operator fun invoke() {
        onClick()
    }
}
