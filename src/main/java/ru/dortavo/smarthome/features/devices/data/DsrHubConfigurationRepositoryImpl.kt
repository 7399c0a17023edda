/*
 * Sends configuration requests to the hub at the caller-supplied url: it lists the Wi-Fi networks
 * the hub sees, sends it Wi-Fi credentials, and switches it to client mode. Each method builds its
 * request with a DsrHubLocalRequest factory and sends it through DsrHubConfigurationRest inside
 * onIO. It then reads the result field of the reply.
 */
package ru.dortavo.smarthome.features.devices.data

import javax.inject.Inject
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.core.utils.lang.toIntOrNull
import ru.dortavo.smarthome.features.devices.data.remote.DsrHubConfigurationRest
import ru.dortavo.smarthome.features.devices.data.remote.model.DsrHubLocalRequest
import ru.dortavo.smarthome.features.devices.domain.DsrHubConfigurationRepository
import ru.dortavo.smarthome.features.devices.domain.model.DsrHubScannedWifi

/**
 * Реализация [DsrHubConfigurationRepository].
 * Запросы к хабу выполняются через [onIO].
 */
class DsrHubConfigurationRepositoryImpl @Inject constructor(
    private val dsrHubConfigurationRest: DsrHubConfigurationRest,
) : DsrHubConfigurationRepository {

    override suspend fun scanNetwork(
        url: String
    ): List<DsrHubScannedWifi> = onIO {
        val response = dsrHubConfigurationRest.scanNetwork(
            url, DsrHubLocalRequest.createRequestScanNetwork()
        )
        // The scan result is returned as received, without filtering or mapping.
        response.result
    }

    override suspend fun connectDsrHubToWifi(
        url: String,
        ssid: String,
        password: String,
    ): Boolean {
        val response = onIO {
            dsrHubConfigurationRest.connectToWifi(
                url, DsrHubLocalRequest.createRequestAddWifiSettings(ssid, password)
            )
        }
        // Only the first result element is checked, and success means it converts to 0, so a first
        // element of 1 gives false. An empty result throws an index exception rather than
        // returning false.
        return response.result[0].toIntOrNull() == SUCCESSFUL_RESULT
    }

    override suspend fun switchToWifiClientMode(url: String): Boolean {
        val response = onIO {
            dsrHubConfigurationRest.switchToWifiClientMode(
                url,
                DsrHubLocalRequest.createRequestApplyWifiSettings()
            )
        }
        // The success check is the same as in connectDsrHubToWifi.
        return response.result[0].toIntOrNull() == SUCCESSFUL_RESULT
    }

    private companion object {
        /**
         * Status code in the first result element that both Boolean methods treat as success.
         */
        const val SUCCESSFUL_RESULT = 0
    }
}
