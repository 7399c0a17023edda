/*
 * Holds the access, session and id tokens under their JSON names; Kotlin callers that omit the
 * session token get the access token in its place.
 */
package ru.dortavo.smarthome.features.auth.data.remote

import com.google.gson.annotations.SerializedName

data class TokensWithSectionRemote(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("sessionToken") val sessionToken: String = accessToken,
    @SerializedName("idToken") val idToken: String,
)
