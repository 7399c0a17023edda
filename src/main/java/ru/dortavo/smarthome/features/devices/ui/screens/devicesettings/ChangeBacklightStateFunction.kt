/*
 * Exposes the view model's backlight toggle as a Boolean-taking function object.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicesettings

private class ChangeBacklightStateFunction(
    private val viewModel: DeviceSettingsViewModel
) : (Boolean) -> Unit by viewModel::changeBacklightState
