package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.domain

import java.util.concurrent.CancellationException
import javax.inject.Inject
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

/**
 * Первая подгрузка сторонних устройств после привязки.
 *
 * Сходу надо понять: есть ли девайсы в локации, или нет.
 */
class InitialSyncExternalDevicesUseCase @Inject constructor(
    private val partnerLinkRepository: PartnerLinkRepository,
    private val locationsRepository: LocationsRepository
) {

    suspend operator fun invoke(
        partnerId: String
    ): Result<InitialSyncExternalDevicesResult> {
        // runCatching also catches coroutine cancellation, so onFailure below rethrows it instead
        // of returning it as Result.failure.
        return runCatching {
            // If no current location is set, an empty id is passed and the sync still runs.
            val locationId = locationsRepository.currentLocationId.orEmpty()
            val syncInfo = partnerLinkRepository.syncPartnerDevices(locationId, partnerId)

            // The two checks give four disjoint cases, so branch order doesn't matter. Example:
            // ids [a], unsupported [] gives DevicesAdded; ids [], unsupported [m] gives
            // NoSupportedDevices.
            when {
                syncInfo.connectedDeviceId.isNotEmpty() &&
                    syncInfo.unsupportedModels.isNotEmpty() -> {
                    InitialSyncExternalDevicesResult.DevicesPartiallyAdded(syncInfo.connectedDeviceId)
                }

                syncInfo.connectedDeviceId.isNotEmpty() &&
                    syncInfo.unsupportedModels.isEmpty() -> {
                    InitialSyncExternalDevicesResult.DevicesAdded(syncInfo.connectedDeviceId)
                }

                syncInfo.connectedDeviceId.isEmpty() &&
                    syncInfo.unsupportedModels.isNotEmpty() -> {
                    InitialSyncExternalDevicesResult.NoSupportedDevices
                }

                else -> {
                    InitialSyncExternalDevicesResult.NoDevices
                }
            }
        }.onFailure { error ->
            // Отмену корутины не превращаем в неуспешный результат
            if (error is CancellationException) throw error
        }
    }
}
