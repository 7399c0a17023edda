/*
 * Flattens a location-to-devices map into one list, with each location's rows in key order after
 * an upper-cased header.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings.script_crud

import com.xwray.groupie.Group
import java.util.Locale
import ru.dortavo.smarthome.features.security.settings.model.DeviceWithCheckUi
import ru.dortavo.smarthome.features.security.settings.model.LocationHeaderUi

object CrudUiFactory {
    fun create(data: Map<String, List<DeviceWithCheckUi>>): List<Group> {
        val groups = mutableListOf<Group>()
        val sortedData = data.toSortedMap()

        sortedData.forEach { (location, devices) ->
            if (location.isNotEmpty()) {
                groups.add(LocationHeaderUi(location.uppercase(Locale.getDefault())))
            }
            groups.addAll(devices)
        }
        return groups
    }
}
