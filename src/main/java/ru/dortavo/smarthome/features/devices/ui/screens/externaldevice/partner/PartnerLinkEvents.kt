/*
 * Actions raised for one partner, each identified by partnerId, while ReSync also carries that
 * partner's app meta.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner

import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo

sealed class PartnerLinkEvents(val partnerId: String) {
    class ShowInfo(partnerId: String) : PartnerLinkEvents(partnerId)
    class Delete(partnerId: String) : PartnerLinkEvents(partnerId)
    class ReSync(partnerId: String, val partnerAppMeta: PartnerInfo.AppMeta) : PartnerLinkEvents(partnerId)
}
