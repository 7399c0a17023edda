/*
 * Exposes the view model's sound toggle as a Boolean-taking function object.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

private class ChangeSoundStateFunction(
    private val viewModel: DeviceSettingsViewModel
) : (Boolean) -> Unit by viewModel::changeSoundState
