/*
 * Partner linked to a location; Gson fills it from the JSON keys id and connectionId.
 */
package ru.dortavo.smarthome.core.database.location

import com.google.gson.annotations.SerializedName

data class PartnerLocal(
    @SerializedName("id") val id: String,
    @SerializedName("connectionId") val connectionId: String
)
