package ru.dortavo.smarthome.features.devices.domain

import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerConnectRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerLandedexRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.InstallationRemote

interface DoorOpenerRepository {

    suspend fun connectDoorOpener(name: String): DoorOpenerConnectRemote

    /**
     * Callers that omit isChangeWiFi get false.
     */
    suspend fun installation(installationId: String, isChangeWiFi: Boolean = false): InstallationRemote

    /**
     * Still callable, but every call site gets a compiler deprecation warning.
     */
    @Deprecated(message = "Direct landedex  using")
    suspend fun getDoorOpeners(): List<DoorOpenerLandedexRemote>

    /**
     * deviceId is an Int here but a String in the other methods.
     */
    suspend fun changeWiFi(deviceId: Int, ssid: String = ""): DoorOpenerConnectRemote

    suspend fun updatePushToken(pushToken: String, deviceId: String)

    suspend fun rename(deviceId: String, name: String)

    suspend fun rejectCall(deviceId: String, callId: String)
}
