/*
 * Fetches the partners linked for the current location by passing the location id held by
 * LocationsRepository to PartnerLinkRepository.getLinkedPartnersInfo.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain

import javax.inject.Inject
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository
import ru.dortavo.smarthome.features.devices.domain.model.LinkedPartnerInfo
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class GetLinkedPartnersUseCase @Inject constructor(
    private val partnerLinkRepository: PartnerLinkRepository,
    private val locationsRepository: LocationsRepository,
) {

    suspend operator fun invoke(): List<LinkedPartnerInfo> {
         // When no current location id is set, an empty string is sent in its place.
         return partnerLinkRepository.getLinkedPartnersInfo(
             locationsRepository.currentLocationId ?: ""
         )
    }
}
