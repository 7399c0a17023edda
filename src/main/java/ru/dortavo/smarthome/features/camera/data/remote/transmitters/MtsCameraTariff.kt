/*
 * Gson-mapped tariff entry holding a code, a name and a price.
 */
package ru.dortavo.smarthome.features.camera.data.remote.transmitters

import com.google.gson.annotations.SerializedName

data class MtsCameraTariff(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: Float = 0f,
)
