package ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress

import ru.dortavo.smarthome.core.ui.kit.mtscellcheckboxprogress.MtsCellCheckboxWithProgress
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show

/**
 * A snapshot taken at click time; isChecked is already flipped when shouldToggleOnClick is set.
 */
data class SwitchState(
    val isInProgress: Boolean,
    val isEnabled: Boolean,
    val isChecked: Boolean
)

/**
 * A null state hides the cell. Otherwise the checked, enabled and progress flags are applied
 * before it is shown.
 */
fun MTSCellSwitchWithProgress.handleState(state: SwitchState?) {
    if (state != null) {
        isSwitchChecked = state.isChecked
        isSwitchEnabled = state.isEnabled
        isSwitchInProgress = state.isInProgress
        show()
    } else {
        hide()
    }
}

/**
 * Unlike the switch variant, isEnabled is not applied here. Only the checked and progress flags
 * reach the checkbox.
 */
fun MtsCellCheckboxWithProgress.handleState(state: SwitchState?) {
    if (state != null) {
        isCheckboxChecked = state.isChecked
        isCheckboxInProgress = state.isInProgress
        show()
    } else {
        hide()
    }
}
