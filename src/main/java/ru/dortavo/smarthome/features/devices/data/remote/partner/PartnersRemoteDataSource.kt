/*
 * Declares the remote operations for partner integrations: listing supported, internal, linked and
 * enabled partners, syncing a partner's devices into a location, unlinking a partner account and
 * checking one device's online state, all as suspending calls.
 */
package ru.dortavo.smarthome.features.devices.data.remote.partner

import ru.dortavo.smarthome.features.devices.data.remote.model.EnabledPartnerInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.LinkedPartnerInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.PartnerDevicesSync
import ru.dortavo.smarthome.features.devices.data.remote.model.SupportedPartnerInfoRemote

interface PartnersRemoteDataSource {

    suspend fun getSupportedPartners(): List<SupportedPartnerInfoRemote>

    suspend fun getInternalPartners(): List<SupportedPartnerInfoRemote>

    suspend fun getLinkedPartnersInfo(locationId: String): List<LinkedPartnerInfoRemote>

    suspend fun getEnabledPartners(): List<EnabledPartnerInfoRemote>

    suspend fun syncPartnerDevices(locationId: String, partnerId: String): PartnerDevicesSync.Response

    /**
     * The argument order here is partnerId then locationId, the reverse of syncPartnerDevices, so
     * named arguments help avoid swapped values.
     */
    suspend fun unbindPartnerAccount(partnerId: String, locationId: String)

    suspend fun isDeviceOnline(partnerId: String, serialNumber: String): Boolean
}
