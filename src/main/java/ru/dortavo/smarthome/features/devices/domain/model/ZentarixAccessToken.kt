/*
 * Immutable token value in which only the token type, access token and expiry are required, and
 * every other field may be null.
 */
package ru.dortavo.smarthome.features.devices.domain.model

/**
 * expiresIn is a plain Int, so it cannot be left empty the way the nullable fields can.
 */
data class ZentarixAccessToken(
    val tokenType: String,
    val accessToken: String,
    val ownerType: String?,
    val ownerId: String?,
    val hmacSecret: String?,
    val clientType: String?,
    val clientVersion: String?,
    val publicId: String?,
    val ip: String?,
    val apiWsHost: String?,
    val scope: String?,
    val expiresIn: Int,
    val refreshToken: String?,
    val apiHost: String?,
    val api5Host: String?,
    val api4Host: String?,
)
