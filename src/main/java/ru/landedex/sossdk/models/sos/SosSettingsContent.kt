/*
 * Holds optional SOS settings values; each field defaults to null when unset.
 */
package ru.landedex.sossdk.models.sos

data class SosSettingsContent(
    val customerName: String? = null,
    val customerPhone: String? = null,
    val address: String? = null,
    val authorizedPersonNumber: Int? = null,
)
