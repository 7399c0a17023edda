/*
 * Narrows each room-to-groups map down to the groups of the room with the same roomId.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import com.xwray.groupie.Group
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room

class RoomDevicesCollector(
    private val collector: FlowCollector<List<Group>>,
    private val room: Room,
) : FlowCollector<Map<Room, List<Group>>?> {
    override suspend fun emit(value: Map<Room, List<Group>>?) {
        val devices = value?.entries?.find { it.key.roomId == room.roomId }?.value
        // A null map or a missing room emits an empty list, so downstream never receives null.
        collector.emit(devices ?: emptyList())
    }
}
