/*
 * Maps a confirm button state onto the button: the loader shows only for LOADING, clicks are
 * enabled only for ENABLED, and every other state leaves the button disabled without a loader.
 */
package ru.dortavo.smarthome.features.security.settings.utils

import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.features.security.settings.model.ConfirmButtonState
import ru.dortavo.smarthome.features.security.settings.model.ConfirmButtonState.ButtonState.ENABLED
import ru.dortavo.smarthome.features.security.settings.model.ConfirmButtonState.ButtonState.LOADING

fun Button.updateState(state: ConfirmButtonState) {
    if (state.state == LOADING) {
        enableLoader()
    } else {
        disableLoader()
    }
    this.isEnabled = state.state == ENABLED

    if (isEnabled) setOnSingleClickListener { state.onclick.invoke() }
}
