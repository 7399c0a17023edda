/*
 * Pushes one Unit event into _clearCheckBox for its collectors.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi

private suspend fun DaichiDeviceConnectViewModel.emitClearCheckBox() {
    _clearCheckBox.emit(Unit)
}
