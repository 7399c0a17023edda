/*
 * Declares suspend lookups that return lists of connection info and device data for devices.
 */
package ru.dortavo.smarthome.core.domain.repository

import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.DeviceData

interface ConnectRepository {
    suspend fun getConnectionInfo(): List<ConnectionInfo>
    suspend fun getDeviceData(): List<DeviceData>
}
