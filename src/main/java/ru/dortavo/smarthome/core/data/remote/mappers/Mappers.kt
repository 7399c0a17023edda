/*
 * Converts remote membership and guest responses into domain objects, copying fields one to one; a
 * guest's invitation status goes through the enum mapper below.
 */
package ru.dortavo.smarthome.core.data.remote.mappers

import ru.dortavo.smarthome.core.data.remote.model.GuestRemote
import ru.dortavo.smarthome.core.data.remote.model.MembershipRemote
import ru.dortavo.smarthome.core.domain.Property
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.location.domain.Guest
import ru.dortavo.smarthome.features.location.domain.Membership

fun MembershipRemote.toDomain(): Membership {
    return Membership(
        id = id,
        ownerName = ownerName
    )
}

/**
 * Takes the first property whose name matches the key; a missing entry, a null value or a
 * non-string value yields default.
 */
private fun List<Property>.getStringValueDefault(name: PropertyNames, default: String): String =
    this.find { it.name == name.key }?.value?.let { it as? String } ?: default

fun GuestRemote.toDomain(): Guest {
    return Guest(
        membershipId = this.membershipId,
        name = this.name,
        invitation = this.invitation.toDomain(),
        msisdn = this.msisdn,
        locations = this.locations
    )
}

fun GuestRemote.InvitationStatus.toDomain(): Guest.InvitationStatus {
    // There is no else branch, so a new remote status fails compilation until it is mapped here.
    return when (this) {
        GuestRemote.InvitationStatus.PENDING -> Guest.InvitationStatus.PENDING
        GuestRemote.InvitationStatus.ACCEPTED -> Guest.InvitationStatus.ACCEPTED
    }
}
