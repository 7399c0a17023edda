/*
 * Formats phone strings by picking a mask from their leading digits and filling its underscores in
 * order.
 */
package ru.telvolin.profile.utils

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

/**
 * Ten characters always get the fixed mask: "9123456789" becomes "+7 912 345-67-89". Other lengths
 * take the mask of the shortest matching prefix, so "37412345678" matches at "374"; with no match
 * the string is returned unchanged.
 */
fun String.formatPhone(): String = if (length == 10) {
    applyMask(this, "+7 ___ ___-__-__")
} else {
    val sb = StringBuilder()
    var mask: String? = null
    for (c in this) {
        sb.append(c)
        val found = phoneMasks[sb.toString()]
        if (found != null) {
            mask = found
            break
        }
    }

    mask?.let {
        applyMask(this, it)
    } ?: this
}

/**
 * Stops once the phone runs out: ("12345", "+_ ___ ___") gives "+1 234 5".
 */
fun applyMask(phone: String, mask: String): String {
    var x = 0
    val sb = StringBuilder()
    loop@ for (i in mask.indices) {
        when (mask[i]) {
            '_' -> {
                sb.append(phone[x])
                x++
                if (x >= phone.length) {
                    break@loop
                }
            }
            else -> {
                sb.append(mask[i])
            }
        }
    }
    return sb.toString()
}
