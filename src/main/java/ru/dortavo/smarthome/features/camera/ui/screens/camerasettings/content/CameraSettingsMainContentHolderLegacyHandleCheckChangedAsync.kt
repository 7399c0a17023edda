/*
 * Runs a switch toggle's suspend action, passing the settings holder's showError as the error
 * callback.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

internal suspend fun CameraSettingsSwitchUiLegacy.handleCheckChangedAsync(
    action: suspend () -> Unit,
    detail: CameraSettingsMainContentHolderLegacy,
) = handleCheckChanged(action, detail::showError)
