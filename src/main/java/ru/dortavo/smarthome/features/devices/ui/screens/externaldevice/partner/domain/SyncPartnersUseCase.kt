/*
 * Asks PartnerLinkRepository to sync partner info for the current location and returns the
 * resulting PartnerInfo list, the type PartnerListUiFactory builds cells from.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain

import javax.inject.Inject
import ru.dortavo.smarthome.features.devices.domain.PartnerLinkRepository
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

class SyncPartnersUseCase @Inject constructor(
    private val partnerLinkRepository: PartnerLinkRepository,
    private val locationsRepository: LocationsRepository,
) {

    suspend operator fun invoke(): List<PartnerInfo> {
         // A null current location id is replaced by an empty string before the call.
         return partnerLinkRepository.syncPartnersInfo(
             locationsRepository.currentLocationId ?: ""
         )
    }
}
