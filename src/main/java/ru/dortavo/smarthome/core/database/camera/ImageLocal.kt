/*
 * Models images as a sealed, Compose-stable hierarchy; the URL variant carries an expiry time in
 * milliseconds that defaults to the EXPIRED constant.
 */
package ru.dortavo.smarthome.core.database.camera

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ImageLocal {

    interface WithExpirationDate {

        val expiresAtMillis: Long
            get() = EXPIRED

        companion object {

            const val EXPIRED = 0L
        }
    }

    @Immutable
    data class UrlImage(
        val url: String,
        override val expiresAtMillis: Long = WithExpirationDate.EXPIRED,
    ) : ImageLocal, WithExpirationDate
}
