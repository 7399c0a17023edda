/*
 * Wraps a list of AuthPerson records, which defaults to empty rather than null.
 */
package ru.landedex.sossdk.models.authpersons

data class AuthPersons(
    val persons: List<AuthPerson> = emptyList()
)
