/*
 * Fields are optional, and a present EditValue may still carry null, which differs from an absent
 * field.
 */
package ru.landedex.sossdk.models.authpersons

data class EditAuthPerson(
    val name: EditValue? = null,
    val phone1: EditValue? = null,
    val phone2: EditValue? = null,
    val phone3: EditValue? = null
) {
    data class EditValue(
        val value: String?
    )
}
