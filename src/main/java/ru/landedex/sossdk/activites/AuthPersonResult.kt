/*
 * Lists what an auth person screen can report: nothing, a created or edited person with one
 * required and two optional phones, or a removal by id.
 */
package ru.landedex.sossdk.activites

import java.io.Serializable

sealed class AuthPersonResult : Serializable {
    data object Nothing : AuthPersonResult(), Serializable

    data class Created(
        val authPersonId: String,
        val name: String,
        val phone1: String,
        val phone2: String? = null,
        val phone3: String? = null
    ) : AuthPersonResult(), Serializable

    /**
     * Edited also carries phoneRemovedOnly, which stays false unless set.
     */
    data class Edited(
        val authPersonId: String,
        val name: String,
        val phone1: String,
        val phone2: String? = null,
        val phone3: String? = null,
        val phoneRemovedOnly: Boolean = false
    ) : AuthPersonResult(), Serializable

    data class Removed(val authPersonId: String) : AuthPersonResult(), Serializable
}
