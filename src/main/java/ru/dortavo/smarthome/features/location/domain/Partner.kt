/*
 * Pairs a partner id, tagged by the nested Id annotation, with its connection id.
 */
package ru.dortavo.smarthome.features.location.domain

data class Partner(
    @Partner.Id val id: String,
    val connectionId: String,
) {
    annotation class Id {
        companion object {
            const val TUYA = "TUYA"
        }
    }
}
