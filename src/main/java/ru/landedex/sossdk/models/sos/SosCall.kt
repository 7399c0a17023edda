/*
 * Holds one SOS call's data; every field is nullable with a null default, and times stay unparsed
 * strings.
 */
package ru.landedex.sossdk.models.sos

data class SosCall(
    val id: String? = null,
    val createdAt: String? = null,
    val cancellationAvailableTill: String? = null,
    val calledBy: String? = null,
    val state: SosCallState? = null,
    val cancelledAt: String? = null,
    val completedAt: String? = null,
    val objectId: String? = null,
)
