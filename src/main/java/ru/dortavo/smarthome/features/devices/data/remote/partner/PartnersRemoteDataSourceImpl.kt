/*
 * Implements the partner data source by delegating to IntegrationRest for partner lists, device
 * sync, unlinking and device status, and to AppConfigRest for the enabled-partner list keyed by
 * the remote config version. The supported-partner list is post-processed so that four partner
 * device types are removed while their feature toggles are off. The other calls pass their
 * arguments through with little or no mapping. The class keeps no state beyond its injected
 * dependencies.
 */
package ru.dortavo.smarthome.features.devices.data.remote.partner

import javax.inject.Inject

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.devices.data.remote.IntegrationRest
import ru.dortavo.smarthome.features.devices.data.remote.model.EnabledPartnerInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.LinkedPartnerInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.PartnerDevicesSync
import ru.dortavo.smarthome.features.devices.data.remote.model.SupportedPartnerInfoRemote
import ru.dortavo.smarthome.features.devices.domain.Device.KnownDeviceType

class PartnersRemoteDataSourceImpl @Inject constructor(
    private val integrationRest: IntegrationRest,
    private val appConfig: AppConfig,
    private val featureToggle: FeatureToggle,
    private val appConfigRest: AppConfigRest,
) : PartnersRemoteDataSource {

    /**
     * Each map pass copies every partner and strips one device type if its toggle is off. The
     * passes are independent, so their order does not change the result. For example, a partner
     * listing [kettle code, X] with SPI_KETTLE off ends as [X].
     */
    override suspend fun getSupportedPartners(): List<SupportedPartnerInfoRemote> = integrationRest.getSupportedPartners(true)
        .map { partner ->
            partner.filterOutDisabledDeviceType(
                disabledDeviceType = KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER.code,
                toggle = FeatureToggleType.SPI_VACUUM_CLEANER,
            )
        }
        .map { partner ->
            partner.filterOutDisabledDeviceType(
                disabledDeviceType = KnownDeviceType.SMART_VACUUM_CLEANER_PARTNER_V2.code,
                toggle = FeatureToggleType.SPI_VACUUM_CLEANER_V2,
            )
        }
        .map { partner ->
            partner.filterOutDisabledDeviceType(
                disabledDeviceType = KnownDeviceType.SMART_KETTLE_PARTNER.code,
                toggle = FeatureToggleType.SPI_KETTLE,
            )
        }
        .map { partner ->
            partner.filterOutDisabledDeviceType(
                disabledDeviceType = KnownDeviceType.SPI_HUMIDIFIER_PARTNER.code,
                toggle = FeatureToggleType.SPI_HUMIDIFIER,
            )
        }

    /**
     * This uses the same endpoint as getSupportedPartners, but with false and without toggle
     * filtering.
     */
    override suspend fun getInternalPartners(): List<SupportedPartnerInfoRemote> = integrationRest.getSupportedPartners(false)

    override suspend fun getLinkedPartnersInfo(locationId: String): List<LinkedPartnerInfoRemote> = integrationRest.getLinkedPartners(locationId)

    /**
     * This sends the current remote config version and returns only the response's data field.
     */
    override suspend fun getEnabledPartners(): List<EnabledPartnerInfoRemote> = onIO {
        appConfigRest.partners(appConfig.remoteConfigVersion).data
    }

    override suspend fun syncPartnerDevices(locationId: String, partnerId: String): PartnerDevicesSync.Response {
        // The locationId goes in the request body, while partnerId is passed as a separate
        // argument to the REST call.
        val mappedRequest = PartnerDevicesSync.Request(locationId = locationId)
        return integrationRest.syncPartnerDevices(partnerId, mappedRequest)
    }

    override suspend fun unbindPartnerAccount(partnerId: String, locationId: String) {
        integrationRest.unlinkPartnerAccount(partnerId, locationId)
    }

    /**
     * Only the isOnline flag of the status response is returned.
     */
    override suspend fun isDeviceOnline(partnerId: String, serialNumber: String): Boolean = integrationRest.getDeviceStatus(partnerId, serialNumber).isOnline

    // Drops the given device type from the supported list while its feature toggle is off.
    private fun SupportedPartnerInfoRemote.filterOutDisabledDeviceType(disabledDeviceType: Int, toggle: FeatureToggleType): SupportedPartnerInfoRemote = copy(
        supportedDeviceTypes = supportedDeviceTypes?.filterNot {
            // A null list stays null through the safe call. Because && short-circuits, the toggle
            // is queried only for entries that match the disabled type. isEnabled is called on
            // every fetch and is not cached here.
            it == disabledDeviceType && !featureToggle.isEnabled(toggle)
        },
    )
}
