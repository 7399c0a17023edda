/*
 * Stores the given error in the holder's forcedErrorState, replacing any earlier value.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

internal fun CurrentLocationDevicesContentHolder.setSyncError(e: Throwable) {
    forcedErrorState.value = e
}
