/*
 * Maps guest operations onto GuestsRest calls: listing guests per location or overall, adding,
 * renaming and removing guests, and accepting or declining invites. Reads convert each GuestRemote
 * to Guest. Writes return the membershipId from the response, which is the same kind of id that
 * the removal and invite calls take as input.
 */
package ru.dortavo.smarthome.features.location.data

import javax.inject.Inject

import ru.dortavo.smarthome.core.data.remote.mappers.toDomain
import ru.dortavo.smarthome.core.data.remote.model.GuestRemote
import ru.dortavo.smarthome.features.location.data.remote.GuestBodyRequest
import ru.dortavo.smarthome.features.location.data.remote.GuestsRest
import ru.dortavo.smarthome.features.location.domain.Guest
import ru.dortavo.smarthome.features.location.domain.GuestsRepository

class GuestsRepositoryImpl @Inject constructor(private val guestsRest: GuestsRest) :
    GuestsRepository {

    override suspend fun getGuests(locationId: String): List<Guest> {
        return guestsRest.getGuestsByLocationId(locationId).map(GuestRemote::toDomain)
    }

    /**
     * Unlike the overload above, this asks GuestsRest for guests without passing any location id.
     */
    override suspend fun getGuests(): List<Guest> {
        return guestsRest.getGuests().map(GuestRemote::toDomain)
    }

    /**
     * Both ids are nullable and passed through unchecked, so any handling of null is left to
     * GuestsRest.
     */
    override suspend fun removeGuestFromLocation(membershipId: String?, locationId: String?) {
        guestsRest.removeGuestFromLocation(membershipId, locationId)
    }

    override suspend fun addGuest(
        locationId: String,
        guestName: String?,
        msisdn: String
    ): String {
        return guestsRest.postGuest(
            GuestBodyRequest(
                name = guestName,
                locationId = locationId,
                msisdn = msisdn,
            )
        ).membershipId
    }

    /**
     * Sends the same GuestBodyRequest shape as addGuest, but here the name is non-null.
     */
    override suspend fun renameGuest(
        locationId: String,
        guestName: String,
        msisdn: String
    ): String {
        return guestsRest.renameGuest(
            GuestBodyRequest(
                name = guestName,
                locationId = locationId,
                msisdn = msisdn,
            )
        ).membershipId
    }

    override suspend fun acceptInvite(membershipId: String?) {
        guestsRest.acceptInvite(membershipId)
    }

    override suspend fun declineInvite(membershipId: String?) {
        guestsRest.declineInvite(membershipId)
    }
}
