/*
 * String helpers: a 32-bit Murmur3 hash, masking of leading characters and a UUID format check.
 */
package ru.telvolin.analytics.sdk

import com.google.common.hash.Hashing
import kotlin.text.Charsets

internal fun String.murmurHash32(): UInt = runCatching {
    Hashing.murmur3_32_fixed().hashString(this, Charsets.UTF_8).hashCode().toUInt()
}.getOrDefault(0L.hashCode().toUInt())

internal fun maskSecret(value: String): String = value.maskRange(0, 13)

internal fun String?.isUuid(): Boolean {
    return this != null && uuidPattern.matches(this)
}

internal fun String.maskRange(startIndex: Int, skipCount: Int): String {
    // count serves as the end index. For example, a 20-character string with skipCount 13 gives
    // count 7, so indices 0 to 6 become '#' and the last 13 stay. A string of 13 or fewer
    // characters is masked entirely.
    var count = length - skipCount
    if (count <= 0) count = length
    return runCatching {
        val hashes = "#".repeat(count)
        replaceRange(startIndex, count, hashes)
    }.getOrDefault("")
}

private val uuidPattern = Regex(
    pattern = "^(?!00000000-0000-0000-0000-000000000000)[a-fA-F0-9]{8}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{4}-[a-fA-F0-9]{12}$",
)
