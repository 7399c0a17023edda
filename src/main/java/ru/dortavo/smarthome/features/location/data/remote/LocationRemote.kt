/*
 * Holds one location as parsed by Gson from the server's JSON, together with its gateways,
 * devices, rooms, the user's role, membership, partners and scripts; name and devices are var, so
 * they can be reassigned after parsing.
 */
package ru.dortavo.smarthome.features.location.data.remote

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.core.data.remote.model.GatewayRemote
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.rooms.data.remote.RoomRemote

data class LocationRemote(
    @SerializedName("location_id") val id: String,
    @SerializedName("location_name") var name: String,
    @SerializedName("gateway_serial_number") val gatewaySerialNumber: String?,
    @SerializedName("gateways") val gateways: List<GatewayRemote>?,
    @SerializedName("devices") var devices: List<DeviceRemote>?,
    @SerializedName("rooms") val rooms: List<RoomRemote>,
    @Location.Role @SerializedName("role") val role: String,
    @SerializedName("membership_id") val membershipId: String? = null,
    @SerializedName("partners") val partners: List<PartnerRemote>? = null,
    @SerializedName("scripts") val scripts: List<FavoriteScriptRemote>?
) {
    /**
     * Has no backing field, so it is recomputed on each read: with gateways [A, B] it yields A's
     * gatewayId, and it is null when gateways is null or empty.
     */
    val gatewayId: String? get() = gateways?.firstOrNull()?.gatewayId

}
