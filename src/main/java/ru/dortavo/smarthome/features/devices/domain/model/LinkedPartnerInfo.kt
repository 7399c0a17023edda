/*
 * Immutable value holding a linked partner's id, display name and location id.
 */
package ru.dortavo.smarthome.features.devices.domain.model

data class LinkedPartnerInfo(
    val id: String,
    val name: String,
    val locationId: String,
)
