/*
 * Delegates type dictionary sync to the holder's devices repository and returns its map unchanged.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

internal suspend fun CurrentLocationDevicesContentHolder.syncTypesDictionary(): Map<Int, Int> {
    return devicesRepository.syncTypesDictionary()
}
