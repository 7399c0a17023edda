/*
 * Produces random alphanumeric strings and digit strings from one shared, time-seeded generator,
 * mapping each number onto a 62-character alphabet of digits, lowercase and uppercase letters.
 */
package com.zentarix.sdk.network.utils

import java.util.Random

private const val alphabetSize = 62
private val rnd = java.util.Random(System.currentTimeMillis())

fun genAlphaNumericString(length: Int) =
    rnd.alphaNumericString(length)

fun genAlphaNumeric(length: Int) = rnd.nextInt().encodeToAlphaNumeric()

/**
 * Values 0-9 become digits, 10-35 lowercase letters and 36-61 uppercase letters; mod keeps
 * negative numbers in range, so 37 gives 'B' and -1 gives 'Z'.
 */
fun Int.encodeToAlphaNumeric(): Char = when (val it = this.mod(alphabetSize)) {
    in 0..9 -> '0' + it
    in 10..35 -> 'a' - 10 + it
    else -> 'A' - 36 + it
}

fun intToAlphaNumeric(n: Int): Char = n.encodeToAlphaNumeric()

fun Random.alphaNumericString(length: Int): String {
    return IntArray(length) { nextInt(alphabetSize) }
        .map { intToAlphaNumeric(it) }
        .joinToString("")
}

fun generateNumber(length: Int, prefix: String = ""): String {
    val randomString = (0 until length).map { (rnd.nextFloat() * 9).toInt() }
        .joinToString(separator = "", prefix = prefix, transform = { it.toString() })
    return randomString
}
