/*
 * Immutable snapshot of the password screen, where the defaults describe a fresh entry with no
 * error and no loader.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterpassword

import ru.telvolin.design.InputState

data class DaichiEnterPasswordUi(
    val name: String,
    val isSecure: Boolean,
    val password: String = "",
    val isLoading: Boolean = false,
    val isNewWifi: Boolean = false,
    val inputState: InputState = InputState.NONE,
    val bottomLabel: String = ""
) {
    /**
     * isNotBlank means whitespace-only input in either field keeps Next disabled.
     */
    fun isNextButtonEnabled() = password.isNotBlank() && name.isNotBlank()
}
