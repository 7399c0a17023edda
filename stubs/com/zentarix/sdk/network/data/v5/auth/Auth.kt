// Stand-in for the Zentarix network SDK core (absent): OAuth-style token and auth error of API v5.
package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.common.ApiBaseError

data class Api5AuthError(
    val error: String,
    @SerializedName("error_description") val errorDescription: String?,
    val reason: String?,
    @SerializedName("retry_in") val retryIn: Long?,
) : ApiBaseError {
    override val isAuthError: Boolean get() = true
}

/** An access token and when it stops being valid (epoch ms). */
data class AccessToken(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_at") val expiresAt: Long,
    @SerializedName("refresh_token") val refreshToken: String? = null,
) {
    val isExpired: Boolean get() = System.currentTimeMillis() >= expiresAt

    /** The token as JSON, the form an app keeps it in between starts. */
    fun toJson(): String = com.google.gson.Gson().toJson(this)

    companion object {
        fun fromJson(json: String): AccessToken = com.google.gson.Gson().fromJson(json, AccessToken::class.java)
    }
}
