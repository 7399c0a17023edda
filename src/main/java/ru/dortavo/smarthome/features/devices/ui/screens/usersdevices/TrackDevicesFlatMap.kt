/*
 * Builds a flow for one location from the repository's tracked devices, the holder's actualization
 * flag and its firmware versions. It wraps that flow in TrackedDevicesMapFlow and forwards the
 * resulting room-grouped items to the given collector. emitDevicesFor suspends until that flow
 * completes.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import com.xwray.groupie.Group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room

internal suspend fun CurrentLocationDevicesContentHolder.emitDevicesFor(
    collector: FlowCollector<Map<Room, List<Group>>>,
    locationId: String,
) {
    // устройства локации вместе с флагом актуализации и версиями прошивок
    val stateF = devicesRepository.trackDevices(locationId).distinctUntilChanged()
    // combine waits until each source has emitted at least once, then re-emits on any later
    // change.
    val emitDevices = combine(
        stateF,
        isDataActualized,
        firmwareVersions,
        trackDevicesCombiner,
    ).trackDevicesMapFlow(this)
    collector.emitAll(emitDevices)
}

private typealias TrackedDevices = Triple<List<DeviceWithRelations>, Boolean, Map<Int, String>>

/**
 * Packs the three latest values into a triple without changing them.
 */
private val trackDevicesCombiner: suspend (List<DeviceWithRelations>, Boolean, Map<Int, String>) -> TrackedDevices =
    { devices, actualized, firmwares -> Triple(devices, actualized, firmwares) }

private fun Flow<TrackedDevices>.trackDevicesMapFlow(holder: CurrentLocationDevicesContentHolder) =
    TrackedDevicesMapFlow(this, holder)
