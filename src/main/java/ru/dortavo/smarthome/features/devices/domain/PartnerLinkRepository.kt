/*
 * Declares the suspending partner-link operations: cached enabled partners, internal partners,
 * syncing and reading partner info for a location, unbinding a partner account, syncing one
 * partner's devices and checking a device's online state by partner and serial number. Every
 * method is suspend, so callers need a coroutine.
 */
package ru.dortavo.smarthome.features.devices.domain

import ru.dortavo.smarthome.features.devices.domain.model.EnabledPartnerInfo
import ru.dortavo.smarthome.features.devices.domain.model.InternalPartnerInfo
import ru.dortavo.smarthome.features.devices.domain.model.LinkedPartnerInfo
import ru.dortavo.smarthome.features.devices.domain.model.PartnerDevicesSyncInfo
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo

interface PartnerLinkRepository {

    suspend fun getEnabledPartnersCache(): List<EnabledPartnerInfo>

    suspend fun getInternalPartner(): List<InternalPartnerInfo>

    suspend fun syncPartnersInfo(locationId: String): List<PartnerInfo>

    suspend fun getLinkedPartnersInfo(locationId: String): List<LinkedPartnerInfo>

    suspend fun unbindPartnerAccount(
        partnerId: String,
        locationId: String
    )

    /**
     * The parameter order here is location then partner, the reverse of unbindPartnerAccount. Both
     * are Strings, so a swapped call still compiles.
     */
    suspend fun syncPartnerDevices(
        locationId: String,
        partnerId: String
    ): PartnerDevicesSyncInfo

    suspend fun isDeviceOnline(
        partnerId: String,
        serialNumber: String
    ): Boolean

}
