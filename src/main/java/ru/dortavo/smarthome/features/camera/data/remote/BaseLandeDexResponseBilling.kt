/*
 * Gson model for the billing response envelope. It keeps the base fields but reads its text from
 * "message" and adds codeDescription and validationErrors. validationErrors stays a raw
 * JsonElement, so callers must parse it themselves. REGEX holds the key-name pattern for this
 * shape.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

internal data class BaseLandeDexResponseBilling(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    override val data: JsonElement?,
    @SerializedName("message")
    override val message: String?,
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("codeDescription")
    val codeDescription: String?,
    @SerializedName("validationErrors")
    val validationErrors: JsonElement?,
) : LandeDexResponse() {
    companion object {
        const val REGEX =
            "^(?=.*\\bmessage\\b)(?=.*\\bsuccess\\b)(?=.*\\bcode\\b)(?=.*\\bdata\\b)\n" +
                "            |(?=.*\\bcodeDescription\\b)(?=.*\\bvalidationErrors\\b).*$"
    }
}
