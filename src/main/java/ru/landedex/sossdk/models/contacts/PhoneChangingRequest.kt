/*
 * Carries just an id string, which is empty unless one is given.
 */
package ru.landedex.sossdk.models.contacts

data class PhoneChangingRequest(
    val id: String = ""
)
