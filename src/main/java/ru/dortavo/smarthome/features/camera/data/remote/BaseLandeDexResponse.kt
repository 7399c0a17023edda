/*
 * Gson model for the response envelope that sends its text under the msg key, fitted to
 * LandeDexResponse's data and message.
 */
package ru.dortavo.smarthome.features.camera.data.remote

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

internal data class BaseLandeDexResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    override val data: JsonElement?,
    @SerializedName("msg")
    override val message: String?,
    @SerializedName("success")
    val success: Boolean?,
) : LandeDexResponse() {
    companion object {
        /**
         * Lookaheads require msg, success, code and data as whole words in any order; without
         * DOTALL, the dots stop at line breaks.
         */
        const val REGEX =
            "^(?=.*\\bmsg\\b)(?=.*\\bsuccess\\b)(?=.*\\bcode\\b)(?=.*\\bdata\\b).*$"
    }
}
