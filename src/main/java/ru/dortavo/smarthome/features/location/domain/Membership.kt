/*
 * Holds a membership identifier and an optional owner name.
 */
package ru.dortavo.smarthome.features.location.domain

data class Membership(
    val id: String,
    val ownerName: String?,
)
