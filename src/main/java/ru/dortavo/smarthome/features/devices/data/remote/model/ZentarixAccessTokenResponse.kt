/*
 * Gson-mapped token response that carries an access token with its type and lifetime, and
 * optionally a refresh token, HMAC secret, owner identity, IP and several API host addresses.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Only tokenType, accessToken and expiresIn are typed non-null; the other fields may be absent
 * from the response.
 */
data class ZentarixAccessTokenResponse(
    @SerializedName("tokenType") val tokenType: String,
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("ownerType") val ownerType: String?,
    @SerializedName("ownerId") val ownerId: String?,
    @SerializedName("hmacSecret") val hmacSecret: String?,
    @SerializedName("publicId") val publicId: String?,
    @SerializedName("ip") val ip: String?,
    @SerializedName(value = "apiWsHost") val apiWsHost: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("expiresIn") val expiresIn: Int,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("apiHost") val apiHost: String?,
    @SerializedName(value = "api5Host") val api5Host: String?,
    @SerializedName(value = "api4Host") val api4Host: String?
)
