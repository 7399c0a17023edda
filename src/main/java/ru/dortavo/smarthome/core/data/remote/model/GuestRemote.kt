/*
 * Gson reads one guest from JSON into this model using the snake_case keys in the annotations; the
 * guest name is the only field typed as nullable.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class GuestRemote(
    @SerializedName("membership_id")
    val membershipId: String,
    @SerializedName("guest_name")
    val name: String?,
    @SerializedName("invitation")
    val invitation: InvitationStatus,
    @SerializedName("guest_msisdn")
    val msisdn: String,
    @SerializedName("locations")
    val locations: List<String>
) {
    /**
     * Gson matches this enum against the annotated strings, so a status other than PENDING or
     * ACCEPTED does not map to either constant.
     */
    enum class InvitationStatus {
        @SerializedName("PENDING")
        PENDING,
        @SerializedName("ACCEPTED")
        ACCEPTED
    }
}
