/*
 * Describes a trigger by type and date; its device may be null.
 */
package ru.dortavo.smarthome.features.notifications.domain.model

data class TriggerProperties(
    val type: String,
    val date: String,
    val device: TriggerDevice?,
)
