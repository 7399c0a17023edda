/*
 * Request body for creating or renaming a guest: the name may be left out, but location id and
 * msisdn are required.
 */
package ru.dortavo.smarthome.features.location.data.remote

import com.google.gson.annotations.SerializedName

data class GuestBodyRequest(
    @SerializedName("guest_name")
    val name: String? = null,

    @SerializedName("location_id")
    val locationId: String,

    @SerializedName("guest_msisdn")
    val msisdn: String,
)
