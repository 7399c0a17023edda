/*
 * Parses semicolon-separated key=value pairs from settings text and finds its header marked by @
 * and #.
 */
package ru.telvolin.analytics.sdk

fun parseKeyValues(fileData: String): Map<String, String> {
    return Regex("([^@;]+)=([^;#]+)")
        .findAll(fileData)
        .map { it.destructured }
        .map { (key, value) -> key to value }
        .toMap()
}

fun extractHeader(fileData: String): String? {
    // The returned text keeps both markers, as in @h#.
    return Regex("@(.*?)#").find(input = fileData)?.value
}
