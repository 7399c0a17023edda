/*
 * Wraps the location-list reply, which pairs the locations with the user's memberships.
 */
package ru.dortavo.smarthome.features.location.data.remote

import com.google.gson.annotations.SerializedName

import ru.dortavo.smarthome.core.data.remote.model.MembershipRemote

data class LocationsResponse(
    @SerializedName("locations") val locations: List<LocationRemote>,
    @SerializedName("memberships") val memberships: List<MembershipRemote>
)
