/*
 * Keeps only digit characters: "+1 (23) 4" becomes "1234".
 */
package ru.landedex.sossdk.utils

val String.digitsOnly
    get() = buildString {
        indices.forEach {
            val char = this@digitsOnly[it]
            if (char.isDigit()) append(char)
        }
    }
