/*
 * Outdated-app details taken from a server error; either field may be null.
 */
package ru.dortavo.smarthome.features.update.domain

data class UpdateError(
    val link: String?,
    val message: String?
)
