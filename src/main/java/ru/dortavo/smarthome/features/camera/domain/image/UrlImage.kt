/*
 * Image referenced by url, whose expiresAtMillis defaults to EXPIRED, which is zero.
 */
package ru.dortavo.smarthome.features.camera.domain.image

data class UrlImage(
    val url: String,
    override val expiresAtMillis: Long = Image.WithExpirationDate.EXPIRED,
) : Image, Image.WithExpirationDate
