package ru.dortavo.smarthome.features.devices.domain

import ru.dortavo.smarthome.features.devices.domain.model.ZentarixAccessToken

public interface IntegrationRepository {
    /**
     * All three arguments are Strings, so swapping them still compiles.
     */
    suspend fun sendExternalDeviceAuthorizationCode(partnerId: String, locationId: String, code: String)

    suspend fun getLastFirmwareVersion(typeId: Int): String?

    suspend fun getZentarixAccessToken(): ZentarixAccessToken

    /** Checks in with the integration service; the devices list counts its data as actual after it. */
    suspend fun syncIntegrations()
}
