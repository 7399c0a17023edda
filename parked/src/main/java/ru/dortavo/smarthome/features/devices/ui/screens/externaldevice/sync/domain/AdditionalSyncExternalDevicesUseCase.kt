package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain

import java.util.concurrent.CancellationException
import javax.inject.Inject
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

/**
 * Use case для дополнительной попытки получения устройств от внешнего партнера.
 */
class AdditionalSyncExternalDevicesUseCase @Inject constructor(
    private val partnerLinkRepository: PartnerLinkRepository,
    private val locationsRepository: LocationsRepository,
) {

    /**
     * Every repository failure becomes Result.failure. The CancellationException checked below is
     * the same type coroutines throw on cancellation, so cancellation propagates instead.
     */
    suspend operator fun invoke(partnerId: String): Result<AdditionalSyncExternalDevicesResult> {
        return runCatching {
            // A missing current location is passed on as an empty id instead of failing here.
            val locationId = locationsRepository.currentLocationId.orEmpty()
            val syncResult = partnerLinkRepository.syncPartnerDevices(locationId, partnerId)

            val connectedDevices = syncResult.connectedDeviceId
            val hasNewDevices = connectedDevices.isNotEmpty()
            // Connected devices take precedence: unsupported models count only when nothing
            // connected.
            val hasUnsupportedDevices = connectedDevices.isEmpty() && syncResult.unsupportedModels.isNotEmpty()

            when {
                hasNewDevices -> AdditionalSyncExternalDevicesResult.NewDevicesAdded(connectedDevices)
                hasUnsupportedDevices -> AdditionalSyncExternalDevicesResult.NoNewSupportedDevices
                else -> AdditionalSyncExternalDevicesResult.NoNewDevices
            }
        }.onFailure { error ->
            // Coroutine cancellation must not be swallowed into the result
            if (error is CancellationException) throw error
        }
    }
}
