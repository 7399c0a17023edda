/*
 * Holds one guest membership with its invitation state, phone number and the ids of the locations
 * it covers.
 */
package ru.dortavo.smarthome.features.location.domain

data class Guest(
    val membershipId: String,
    val name: String?,
    val invitation: InvitationStatus,
    val msisdn: String,
    val locations: List<String>
) {

    enum class InvitationStatus {
        PENDING,
        ACCEPTED
    }

}
