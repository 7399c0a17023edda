/*
 * Shows the generic error modal for a failed mode action, then logs the throwable.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp

import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen

import timber.log.Timber

internal fun LampControlViewModel.showModeError(throwable: Throwable) {
    router.navigateTo(SimpleModalScreen.error(resources))
    Timber.e(throwable)
}
