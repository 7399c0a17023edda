package ru.dortavo.smarthome.features.devices.data

import java.util.concurrent.CancellationException

import javax.inject.Inject

import ru.dortavo.smarthome.core.database.partner.EnabledPartnerLocal
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao
import ru.dortavo.smarthome.features.devices.data.mapper.toDomain
import ru.dortavo.smarthome.features.devices.data.mapper.toLocal
import ru.dortavo.smarthome.features.devices.data.remote.model.SupportedPartnerInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSource
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository
import ru.dortavo.smarthome.features.devices.domain.model.EnabledPartnerInfo
import ru.dortavo.smarthome.features.devices.domain.model.InternalPartnerInfo
import ru.dortavo.smarthome.features.devices.domain.model.LinkedPartnerInfo
import ru.dortavo.smarthome.features.devices.domain.model.PartnerDevicesSyncInfo
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo
import ru.dortavo.smarthome.features.devices.domain.partner.PartnerErrors

internal class PartnerLinkRepositoryImpl @Inject constructor(
    private val partnersRemoteDataSource: PartnersRemoteDataSource,
    private val enabledPartnersDao: EnabledPartnersDao,
) : PartnerLinkRepository {
    override suspend fun syncPartnerDevices(
        locationId: String,
        partnerId: String
    ): PartnerDevicesSyncInfo {
        val fetchSyncInfo = partnersRemoteDataSource.syncPartnerDevices(
            locationId,
            partnerId
        )
        return fetchSyncInfo.toDomain()
    }

    override suspend fun getLinkedPartnersInfo(locationId: String): List<LinkedPartnerInfo> =
        partnersRemoteDataSource.getLinkedPartnersInfo(locationId)
            .map { it.toDomain() }

    override suspend fun syncPartnersInfo(locationId: String): List<PartnerInfo> {
        // Failures here and in the supported-partners fetch are not caught; only the
        // enabled-partners fetch has a cache fallback.
        val fetchLinkedPartners = getLinkedPartnersInfo(locationId)
        val fetchSupportedPartners = partnersRemoteDataSource.getSupportedPartners()

        // Refresh the enabled partners cache; on failure fall back to the cached list
        val enabledPartnersCache = try {
            val fetchEnabledPartners = partnersRemoteDataSource.getEnabledPartners()
                .map { it.toLocal() }
            // The cache is replaced only after a successful fetch, so a failed request never
            // clears it.
            enabledPartnersDao.clearAndUpdateEnabledPartners(fetchEnabledPartners)
            fetchEnabledPartners
        } catch (throwable: Throwable) {
            // Rethrown so coroutine cancellation propagates instead of being treated as a fetch
            // failure and served from the cache.
            if (throwable is CancellationException) throw throwable
            // Falls back to the last cached list. Only an empty cache fails the whole sync, with
            // the original error wrapped.
            enabledPartnersDao.getEnabledPartners().ifEmpty {
                throw PartnerErrors.PartnerListSyncCacheError(throwable)
            }
        }

        // A supported partner is kept only when an enabled entry has the same name; the first
        // match wins on duplicates, and unmatched partners are dropped.
        return fetchSupportedPartners.mapNotNull { supportedPartner ->
            val enabledPartner = enabledPartnersCache.firstOrNull { enabledPartner ->
                enabledPartner.partnerName == supportedPartner.name
            } ?: return@mapNotNull null
            // Linked status is matched by id, while the enabled entry above is matched by name.
            val isLinked = fetchLinkedPartners.any { it.id == supportedPartner.id }

            PartnerInfo(
                isLinked = isLinked,
                commercialName = supportedPartner.commercialName,
                id = supportedPartner.id,
                icon = enabledPartner.icon,
                order = enabledPartner.order,
                instruction = enabledPartner.instruction,
                supportedDeviceTypes = resolveSupportedDevices(
                    enabledPartner = enabledPartner,
                    supportedPartnerInfo = supportedPartner
                ),
                eshopLink = enabledPartner.eshopLink,
                authorizationLink = supportedPartner.authorizationLink,
                app = PartnerInfo.AppMeta(
                    deepLink = enabledPartner.appDeepLink,
                    link = enabledPartner.link,
                    name = enabledPartner.partnerName,
                    appName = enabledPartner.appName,
                )
            )
        }
    }

    override suspend fun getInternalPartner(): List<InternalPartnerInfo> =
        partnersRemoteDataSource.getInternalPartners().map { InternalPartnerInfo(it.id, it.name) }

    override suspend fun isDeviceOnline(partnerId: String, serialNumber: String): Boolean =
        partnersRemoteDataSource.isDeviceOnline(partnerId, serialNumber)

    override suspend fun getEnabledPartnersCache(): List<EnabledPartnerInfo> =
        enabledPartnersDao.getEnabledPartners().map { it.toDomain() }

    override suspend fun unbindPartnerAccount(partnerId: String, locationId: String) {
        partnersRemoteDataSource.unbindPartnerAccount(partnerId, locationId)
    }

    private fun resolveSupportedDevices(
        enabledPartner: EnabledPartnerLocal,
        supportedPartnerInfo: SupportedPartnerInfoRemote
    ): List<PartnerInfo.Device> = enabledPartner.supportedDeviceType.mapNotNull { supportedDeviceType ->
        if (supportedPartnerInfo.supportedDeviceTypes?.contains(supportedDeviceType.deviceTypeId) == true) {
            PartnerInfo.Device(
                type = supportedDeviceType.deviceTypeId,
                title = supportedDeviceType.title,
                icon = supportedDeviceType.icon
            )
        } else {
            null
        }
    }
}
