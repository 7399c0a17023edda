/*
 * Gson-mapped link to a partner, holding its id, display name and location id.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key partnerName fills the property name.
 */
data class LinkedPartnerInfoRemote(
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "partnerName") val name: String,
    @SerializedName(value = "locationId") val locationId: String
)
