/*
 * Gson model for the body of an outdated-app error response.
 */
package ru.dortavo.smarthome.features.update.data

import com.google.gson.annotations.SerializedName

data class OutdatedErrorRemote(
    @SerializedName("message")
    val message: String?,

    @SerializedName("storeLink")
    val storeLink: String?
)
