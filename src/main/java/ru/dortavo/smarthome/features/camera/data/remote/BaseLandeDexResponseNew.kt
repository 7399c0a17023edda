/*
 * Gson model for the envelope that reports a string outcome instead of code and success. Its REGEX
 * needs data, outcome and message present as whole words.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

internal data class BaseLandeDexResponseNew(
    @SerializedName("data")
    override val data: JsonElement?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("outcome")
    val outcome: String?,
) : LandeDexResponse() {
    companion object {
        const val REGEX =
            "^(?=.*\\bdata\\b)(?=.*\\boutcome\\b)(?=.*\\bmessage\\b).*$"
    }
}
