/*
 * Wraps one nullable phone string, which is null unless a value is passed.
 */
package ru.landedex.sossdk.models.contacts

data class PhoneNumberModel(
    val phone: String? = null
)
