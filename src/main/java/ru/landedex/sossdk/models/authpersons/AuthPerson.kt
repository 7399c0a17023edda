/*
 * Models one person record whose three optional phone fields can also be read as a list.
 */
package ru.landedex.sossdk.models.authpersons

data class AuthPerson(
    val id: String = "",
    val position: Int = 0,
    val name: String? = null,
    val phone1: String? = null,
    val phone2: String? = null,
    val phone3: String? = null
){
    /**
     * Always three slots in phone1-to-phone3 order; null or blank numbers become null, so
     * positions are kept.
     */
    val phones: List<String?>
        get() = listOf(
            phone1.takeIf { !it.isNullOrBlank() },
            phone2.takeIf { !it.isNullOrBlank() },
            phone3.takeIf { !it.isNullOrBlank() }
        )
}
