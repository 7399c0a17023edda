/*
 * Formats phone digits with country masks: phoneMasks maps a country-code prefix to a pattern, and
 * applyMask fills the pattern's underscores with the digits in order.
 */
package ru.telvolin.sso.utils

val phoneMasks: Map<String, String> = mapOf(
    "" to "+7 ___ ___-__-__",
    "7" to "+_ ___ ___-__-__",
    "994" to "+___ __ ___-__-__",
    "374" to "+___ __ __-__-__",
    "375" to "+___ __ ___-__-__",
    "995" to "+___ __ ___-__-__",
    "996" to "+___ __ ___-__-__",
    "992" to "+___ __ ___-__-__",
    "380" to "+___ __ ___-__-__",
    "998" to "+___ __ ___-__-__",
    "373" to "+___ __ __-__-__",
    "993" to "+___ ___ ___-__",
)

// Replaces each '_' of the mask with the next digit and stops once the digits run out.
fun String.applyMask(mask: String): String = buildString {
    val digits = this@applyMask
    var index = 0
    // Mask text after the last filled underscore is dropped, so "7999" with "+_ ___" gives "+7
    // 999". Extra digits are ignored, and an empty string throws at the first underscore.
    mask.forEach { char ->
        when (char) {
            '_' -> {
                append(digits[index])
                index++
                if (index >= digits.length) return@buildString
            }
            else -> append(char)
        }
    }
}
