/*
 * Creation data for a person, where only the name and first phone are required.
 */
package ru.landedex.sossdk.models.authpersons

data class CreateNewAuthPerson(
    val name: String,
    val phone1: String,
    val phone2: String? = null,
    val phone3: String? = null
)
