/*
 * Holds one optional keyword, null by default, with data-class equality.
 */
package ru.landedex.sossdk.models.sos

data class KeywordModel(
    val keyword: String? = null,
)
