package ru.landedex.sossdk.binding

/**
 * Possible types of bad symbols
 */
enum class NonNameSymbolType {
    /** Non-Cyrillic  */
    NonCyrillic,
    /** Non-letter  */
    NonLetter
}
