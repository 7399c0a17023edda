/*
 * Combines calls to the integration backend with a local cache of the latest firmware version for
 * each device type. getLastFirmwareVersion checks the FirmwareDao entry first and uses it only
 * while it is younger than FIRMWARE_CACHE_TIME_MILLIS. Otherwise it fetches the version and stores
 * it with the current time. The token mapping copies the server fields and fills the client type
 * and version from the companion constants.
 */
package ru.dortavo.smarthome.features.devices.data

import javax.inject.Inject
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao
import ru.dortavo.smarthome.core.database.firmware.FirmwareLocal
import ru.dortavo.smarthome.features.devices.data.remote.IntegrationRest
import ru.dortavo.smarthome.features.devices.data.remote.model.ExternalDeviceAuthorizationRequest
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.model.ZentarixAccessToken
import ru.dortavo.smarthome.features.devices.data.remote.model.ZentarixAccessTokenResponse

class DefaultIntegrationRepository @Inject constructor(
    private val integrationRest: IntegrationRest,
    private val firmwareDao: FirmwareDao,
) : IntegrationRepository {
    override suspend fun getLastFirmwareVersion(typeId: Int): String? {
        // An entry written 13 hours ago is 46,800,000 ms old, which is not below 43,200,000, so
        // the method goes to the network. A fresh entry with a null version also falls through.
        firmwareDao.getFirmware(typeId)
            ?.takeIf { System.currentTimeMillis() - it.updatedAt < FIRMWARE_CACHE_TIME_MILLIS }
            ?.lastFirmwareVersion?.let { return it }
        // Only the first element of the list is used. An empty list or a null version returns null
        // without writing, so any stale entry stays in place.
        integrationRest.getLastFirmwareVersion(typeId).firstOrNull()?.firmwareLastVersion
            ?.let { return FirmwareLocal(typeId, it, System.currentTimeMillis()).also { firmwareDao.insert(it) }.lastFirmwareVersion }
        return null
    }

    override suspend fun sendExternalDeviceAuthorizationCode(partnerId: String, locationId: String, code: String) {
        integrationRest.sendExternalDeviceAuthorizationCode(partnerId, ExternalDeviceAuthorizationRequest(code, locationId))
    }

    override suspend fun getZentarixAccessToken(): ZentarixAccessToken {
        return integrationRest.getZentarixToken().toDomain()
    }

    // The answer is not kept: the partner screens fetch their own lists; a failure propagates.
    override suspend fun syncIntegrations() {
        integrationRest.getSupportedPartners(isExternal = true)
    }

    /**
     * clientType and clientVersion do not come from the response; they are fixed by the companion
     * values.
     */
    private fun ZentarixAccessTokenResponse.toDomain(): ZentarixAccessToken {
        return ZentarixAccessToken(
            tokenType = tokenType,
            accessToken = accessToken,
            ownerType = ownerType,
            ownerId = ownerId,
            hmacSecret = hmacSecret,
            clientType = DEFAULT_CLIENT_TYPE,
            clientVersion = getDefaultClient(),
            publicId = publicId,
            ip = ip,
            apiWsHost = apiWsHost,
            scope = scope,
            expiresIn = expiresIn,
            refreshToken = refreshToken,
            apiHost = apiHost,
            api5Host = api5Host,
            api4Host = api4Host,
        )
    }

    private companion object {
        const val DEFAULT_CLIENT_TYPE = "android"
        fun getDefaultClient() = "2.14.2"
        /**
         * 12 × 60 × 60 × 1000 gives 43,200,000 ms, which is twelve hours.
         */
        const val FIRMWARE_CACHE_TIME_MILLIS = 12 * 60 * 60 * 1000L
    }
}
