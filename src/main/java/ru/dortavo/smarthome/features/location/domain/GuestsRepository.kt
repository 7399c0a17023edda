/*
 * Declares suspend operations for guest memberships: listing guests overall or for one location,
 * accepting or declining invitations, removing a guest from a location, and adding or renaming a
 * guest by phone number.
 */
package ru.dortavo.smarthome.features.location.domain

interface GuestsRepository {

    suspend fun getGuests(): List<Guest>

    suspend fun getGuests(locationId: String): List<Guest>

    suspend fun acceptInvite(membershipId: String?)

    suspend fun declineInvite(membershipId: String?)

    suspend fun removeGuestFromLocation(
        membershipId: String?,
        locationId: String?
    )

    suspend fun addGuest(locationId: String, guestName: String?, msisdn: String): String

    suspend fun renameGuest(locationId: String, guestName: String, msisdn: String): String

}
