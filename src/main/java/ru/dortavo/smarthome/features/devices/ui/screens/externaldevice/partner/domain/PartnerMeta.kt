/*
 * Holds the display and link data of one partner cell: name, icon URL, link status, id, app
 * metadata and sort order.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.domain

import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo

data class PartnerMeta(val name: String,
                  val icon: String,
                  val isLinked: Boolean,
                  val partnerId: String,
                  val app: PartnerInfo.AppMeta,
                  val order: Int
)
