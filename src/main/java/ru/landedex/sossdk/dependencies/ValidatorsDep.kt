/*
 * Supplies input rules for secret words, names and phone numbers as regex patterns, length ranges
 * and size limits. Each pattern is compiled anew on every call.
 */
package ru.landedex.sossdk.dependencies

import java.util.regex.Pattern

object ValidatorsDep {
    fun secretWordValidator() = Pattern.compile("[А-ЯЁ]*")!!
    fun secretWordRange() = 3..20

    fun nameSpecialSymbols() = arrayOf(' ', '-')
    /**
     * Accepts Cyrillic letters plus the space and hyphen from nameSpecialSymbols. Because of *, an
     * empty string matches, so length is checked with nameRange.
     */
    fun nameValidator() = Pattern.compile("[а-яА-ЯёЁ${nameSpecialSymbols().joinToString("")}]*")!!
    fun nameRange() = 3..Integer.MAX_VALUE

    fun authPersonMaxPhoneCount() = 3

    fun phoneNumberSize() = 11
}
