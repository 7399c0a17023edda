/*
 * Registers a DSR hub under a location by its serial number and turns the outcome into a
 * DsrHubConnectResult. The repository call runs on the IO dispatcher, and any exception it throws
 * is caught and mapped. A success carries the new device id.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.core.data.remote.model.CreateDsrHubRequest
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.model.DsrHubConnectResult

class DsrHubConnectUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) {
    /**
     * Conflict maps to Exist and not-found maps to NotFound. Cancellation is rethrown; every other
     * failure maps to Error.
     */
    suspend fun connect(locationId: String, serialNumber: String): DsrHubConnectResult {
        // runCatching catches everything, including cancellation, so the failure branch must
        // rethrow it rather than report Error.
        return runCatching {
            // Moves the repository call off the caller's dispatcher; exceptions thrown inside
            // still surface here and are captured.
            withContext(Dispatchers.IO) {
                // The device type is sent as the string form of the known DSR_HUB type code.
                val createDsrHubRequest = CreateDsrHubRequest(
                    locationId,
                    serialNumber,
                    Device.KnownDeviceType.DSR_HUB.code.toString()
                )
                // The deviceId of the returned value becomes the payload of Created.
                devicesRepository.createDsrHub(createDsrHubRequest)
            }
        }.fold(
            onSuccess = { DsrHubConnectResult.Created(it.deviceId) },
            onFailure = { error ->
                when (error) {
                    is CancellationException -> throw error
                    is SmartHomeExceptions.ConflictException -> DsrHubConnectResult.Exist
                    is SmartHomeExceptions.HttpNotFoundException -> DsrHubConnectResult.NotFound
                    else -> DsrHubConnectResult.Error
                }
            }
        )
    }
}
