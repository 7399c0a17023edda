/*
 * Combines locations with their rooms and a list of memberships, as returned by syncLocations.
 */
package ru.dortavo.smarthome.features.location.domain

data class LocationsAndMemberships(
    val locations: List<LocationWithRooms>,
    val memberships: List<Membership>
)
