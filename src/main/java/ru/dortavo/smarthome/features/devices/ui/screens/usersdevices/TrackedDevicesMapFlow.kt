/*
 * Turns each upstream snapshot of devices, the safety-assign flag and the floor-plan map into a
 * map from room to UI groups, and emits it. For each snapshot, the holder first picks the root
 * devices, then its firmwareDeviceTypes and devicesList are updated before anything is emitted, so
 * the holder's state follows the latest snapshot. Each collect call subscribes to upstream anew.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import com.xwray.groupie.Group
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room

class TrackedDevicesMapFlow(
    private val upstream: Flow<Triple<List<DeviceWithRelations>, Boolean, Map<Int, String>>>,
    private val holder: CurrentLocationDevicesContentHolder,
) : Flow<Map<Room, List<Group>>> {
    override suspend fun collect(collector: FlowCollector<Map<Room, List<Group>>>) {
        upstream.collect { (allDevicesWithRelations, isAssignSafetyDevicesEnabled, floorPlanByDeviceId) ->
            val devices = holder.getRootDevices(allDevicesWithRelations)
            // Publishes the distinct types of camera devices that pass isMtsAiOrZentarixCamera.
            holder.firmwareDeviceTypes.value = devices
                .filter { Device.isCameraType(it.type) && CameraType.isMtsAiOrZentarixCamera(CameraType.getCameraTypeByDevice(it.type)) }
                .map { it.type }
                .distinct()
            holder.devicesList = devices

            val devicesDetails =
                if (devices.isEmpty()) {
                    emptyMap()
                } else {
                    val devicesByRoom = devices.filter { it.roomId != null }.groupBy { Room(it.roomId, it.roomName) }
                    // The extra slot holds ALL_DEVICES_ROOM, which is inserted first so it stays
                    // the first entry; devices with a null roomId appear only there.
                    val rooms = LinkedHashMap<Room, List<DeviceWithRelations>>(devicesByRoom.size + 1)
                    rooms[CurrentLocationDevicesContentHolder.ALL_DEVICES_ROOM] = devices
                    rooms.putAll(devicesByRoom)
                    // An empty map is emitted when no room has any items
                    holder.toUI(rooms, isAssignSafetyDevicesEnabled, floorPlanByDeviceId).takeIf { items -> items.any { it.value.isNotEmpty() } }
                        ?: emptyMap()
                }
            collector.emit(devicesDetails)
        }
    }
}
