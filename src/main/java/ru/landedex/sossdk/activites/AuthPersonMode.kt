/*
 * Describes whether an auth person screen starts empty or from an existing person's id, name,
 * phones and last-person flag.
 */
package ru.landedex.sossdk.activites

import java.io.Serializable

sealed class AuthPersonMode : Serializable {
    data object CreateNew : AuthPersonMode(), Serializable

    data class Edit(
        val authPersonId: String,
        val name: String,
        val phones: List<String>,
        val isLastAuthPerson: Boolean
    ) : AuthPersonMode(), Serializable
}
