/*
 * Gson response of AuthRest.refresh, carrying the new access and id tokens.
 */
package ru.dortavo.smarthome.features.auth.data.remote

import com.google.gson.annotations.SerializedName

data class RefreshTokenRemote(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("idToken") val idToken: String,
)
