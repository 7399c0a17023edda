/*
 * Picks which device-trigger row model to build for a security category: SECURITY devices become
 * swipe rows, while SMOKE, LEAK and GAS devices become switch rows. One overload builds rows from
 * remote devices with the script and rooms, and the other rebuilds rows from items already mapped.
 * The `when` has no `else`, so each new `SecurityCategory` value needs its own branch here.
 */
package ru.dortavo.smarthome.features.security.settings.model.mapper

import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.security.model.SecurityCategory
import ru.dortavo.smarthome.features.security.settings.model.DeviceTriggerUi
import ru.dortavo.smarthome.features.security.settings.model.DeviceWithSwipeUi
import ru.dortavo.smarthome.features.security.settings.model.DeviceWithSwitchUi

object DeviceTriggerUiMapper {

    fun mapFrom(
        category: SecurityCategory,
        devices: List<DeviceRemote>,
        script: Script?,
        rooms: List<Room>,
        toggle: (String) -> Unit,
    ): List<DeviceTriggerUi> = when (category) {
        SecurityCategory.SECURITY -> DeviceWithSwipeUi.mapListFrom(devices, script, rooms, toggle)
        SecurityCategory.SMOKE,
        SecurityCategory.LEAK,
        SecurityCategory.GAS,
        -> DeviceWithSwitchUi.mapListFrom(devices, script, rooms, toggle)
    }

    /**
     * Needs only the existing UI items and the toggle callback, not the remote devices, script or
     * rooms; the row type is chosen by the same category rule as above.
     */
    fun mapFrom(
        category: SecurityCategory,
        devices: List<DeviceTriggerUi>,
        toggle: (String) -> Unit,
    ): List<DeviceTriggerUi> = when (category) {
        SecurityCategory.SECURITY -> DeviceWithSwipeUi.mapListFrom(devices, toggle)
        SecurityCategory.SMOKE,
        SecurityCategory.LEAK,
        SecurityCategory.GAS,
        -> DeviceWithSwitchUi.mapListFrom(devices, toggle)
    }
}
