package ru.dortavo.smarthome.features.devices.data

import java.util.concurrent.CancellationException
import javax.inject.Inject
import ru.dortavo.smarthome.core.database.device.DeviceDao
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerConnectRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerLandedexRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerNameRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerValueRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.DoorOpenerWiFiRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.GulfFirebasePrefixRequest
import ru.dortavo.smarthome.features.devices.data.remote.model.InstallationRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.addFirebasePrefix
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer
import timber.log.Timber

class DoorOpenerRepositoryImpl @Inject constructor(
    private val doorOpenerLandedexRest: DoorOpenerLandedexRest,
    private val deviceDao: DeviceDao,
    private val ringtonePlayer: RingtonePlayer,
) : DoorOpenerRepository {

    override suspend fun connectDoorOpener(name: String): DoorOpenerConnectRemote {
        return doorOpenerLandedexRest.connect(DoorOpenerNameRequest(name))
    }

    override suspend fun installation(
        installationId: String,
        isChangeWiFi: Boolean,
    ): InstallationRemote = onIO {
        // A Wi-Fi change and a normal installation are polled through different status endpoints
        // with the same installation id.
        if (isChangeWiFi) {
            doorOpenerLandedexRest.wiFiChangeStatus(installationId)
        } else doorOpenerLandedexRest.installationStatus(installationId)
    }

    override suspend fun changeWiFi(
        deviceId: Int,
        ssid: String,
    ): DoorOpenerConnectRemote {
        return doorOpenerLandedexRest.changeWiFi(
            deviceId,
            DoorOpenerWiFiRequest(ssid)
        )
    }

    @Deprecated("Direct landedex  using")
    override suspend fun getDoorOpeners(): List<DoorOpenerLandedexRemote> {
        return doorOpenerLandedexRest.getAllOpeners()
    }

    override suspend fun updatePushToken(
        pushToken: String,
        deviceId: String,
    ) {
        // Any failure other than cancellation is only logged, so a failed token update never
        // reaches the caller.
        runCatching {
            onIO {
                // A null or empty token sends no request at all.
                if (!pushToken.isNullOrEmpty()) {
                    doorOpenerLandedexRest.updatePushToken(
                        GulfFirebasePrefixRequest(
                            pushPlatformType = "Android",
                            deviceId = deviceId,
                            pushTokenWithPrefix = addFirebasePrefix(pushToken),
                        )
                    )
                }
            }
        }
            // Cancellation must still propagate to the caller
            .onFailure { if (it is CancellationException) throw it }
            .onFailure { Timber.d(it.stackTraceToString()) }
    }

    override suspend fun rejectCall(
        deviceId: String,
        callId: String,
    ) {
        // Stopped before the request, so the ringtone ends even if rejecting the call throws.
        ringtonePlayer.stop()
        doorOpenerLandedexRest.rejectCall(
            id = deviceId,
            callId = callId,
        )
    }

    override suspend fun rename(
        deviceId: String,
        name: String,
    ) {
        doorOpenerLandedexRest.rename(
            id = deviceId,
            body = DoorOpenerValueRequest(name),
        )

        // Runs only after the remote rename returns without throwing, so a failed request leaves
        // the stored name unchanged.
        deviceDao.updateNameByExternalId(deviceId, name)
    }
}
