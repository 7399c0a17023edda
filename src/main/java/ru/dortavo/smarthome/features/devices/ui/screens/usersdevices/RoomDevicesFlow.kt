/*
 * Exposes one room's groups as a flow: each collection subscribes to the room map flow and filters
 * it through RoomDevicesCollector, so every upstream map produces one list.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import com.xwray.groupie.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room

class RoomDevicesFlow(
    private val flow: Flow<Map<Room, List<Group>>?>,
    private val room: Room,
) : Flow<List<Group>> {
    override suspend fun collect(collector: FlowCollector<List<Group>>) {
        flow.collect(RoomDevicesCollector(collector, room))
    }
}
