/*
 * Response body for creating or renaming a guest, holding only the membership id.
 */
package ru.dortavo.smarthome.features.location.data.remote

import com.google.gson.annotations.SerializedName

data class GuestBodyRemote(
    @SerializedName("membership_id")
    val membershipId: String,
)
