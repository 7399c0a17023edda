/*
 * Stored location record with gateway ids, role, optional membership and last sync time, and
 * partners; only name can change in place.
 */
package ru.dortavo.smarthome.core.database.location

import java.time.Instant

data class LocationLocal(
    val id: String,
    var name: String,
    val gatewaySerialNumber: String?,
    val gatewayId: String?,
    val role: String,
    val membershipId: String? = null,
    val lastSyncTime: Instant? = null,
    val partners: List<PartnerLocal>
)
