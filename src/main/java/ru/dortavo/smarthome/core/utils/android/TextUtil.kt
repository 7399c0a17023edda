package ru.dortavo.smarthome.core.utils.android

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import java.nio.charset.Charset

object TextUtil {
    /**
     *
     * Checks the entered email address for errors.
     * @param email the transmitted email for checking.
     * @return true if the check returns no errors.
     */
    fun isEmailValid(email: String): Boolean {
        // Rejects any non-ASCII address before the pattern is tried.
        val asciiEncoder = Charset.forName("US-ASCII").newEncoder()
        return if (!asciiEncoder.canEncode(email)) {
            false
        } else {
            val emailPattern =
                Regex("^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")
            emailPattern.matches(email)
        }
    }

    private fun isCyrillicSpaceOrDigit(c: Char): Boolean {
        return isCharCyrillic(c) || Character.isDigit(c) || c.isWhitespace()
    }

    /**
     *
     * Detects if text contains non-cyrillic letter
     * Numbers, symbols, letters are correct
     * @receiver text to check
     * @return true if letter in not cyrillic
     */
    fun String.hasNonCyrillicLetter(): Boolean {
        for (i in indices) {
            val char = this[i]
            // Digits and whitespace are not letters, so only letters outside the Cyrillic block
            // count, such as Latin "a".
            if (char.isLetter() && !isCyrillicSpaceOrDigit(char)) return true
        }
        return false
    }

    /**
     *
     * Detects if text begins with whitespace
     * @receiver text to check
     * @return true if first symbol is white space
     */
    fun String.startsWithWhitespace(): Boolean {
        // An empty string gives false.
        return firstOrNull()?.isWhitespace() == true
    }

    /**
     *
     * Detects if text has double spaces
     * @receiver text to check
     * @return true if there is double spaces
     */
    fun String.hasDoubleSpaces(): Boolean {
        var hasSpaceBefore = false
        for (i in indices) {
            val char = this[i]
            // Any two adjacent whitespace characters count, for example a space followed by a tab.
            if (char.isWhitespace() && hasSpaceBefore) return true
            hasSpaceBefore = char.isWhitespace()
        }
        return false
    }

    /**
     *
     * Detects if text contains non acceptable entity name symbols
     * @receiver text to check
     * @return true if text contains unacceptable name symbols
     */
    fun String.hasNonAcceptableEntityNameCharacters(): Boolean {
        for (i in indices) {
            val char = this[i]
            val alphabetic = char.isLetterOrDigit()
            val whitespace = char.isWhitespace()
            // Punctuation, hyphens and underscores make this true, while letters of any script
            // pass.
            if (!alphabetic && !whitespace) return true
        }
        return false
    }

    fun formatName(name: String): String {
        val formattedName = StringBuilder(name.length)
        var lastChar: Char? = null
        for (i in name.indices) {
            val char = name[i]
            // Keeps only Cyrillic, digits and whitespace. Leading whitespace is dropped and runs
            // collapse to their first character, so "  Иван  1!" becomes "Иван 1".
            if (!isCyrillicSpaceOrDigit(char)) continue
            if (!char.isWhitespace() || lastChar?.isWhitespace() == false) {
                formattedName.append(char)
                lastChar = char
            }
        }
        return formattedName.toString()
    }

    /**
     * Compares two names without taking into case
     */
    fun isNamesEqual(one: String, another: String): Boolean =
        one.trim().equals(another.trim(), ignoreCase = true)


    fun isCharCyrillic(c: Char): Boolean {
        val block = Character.UnicodeBlock.of(c)
        // UnicodeBlock.of returns null for unassigned code points. Only the basic Cyrillic block
        // matches, not Cyrillic Supplement or the extended blocks.
        block ?: return false
        return block == Character.UnicodeBlock.CYRILLIC
    }

    fun colorText(fullText: String, coloredText: String, color: Int): SpannableString {
        val spannableString = SpannableString(fullText)
        // Only the first occurrence is colored; if it is absent, the text comes back unstyled.
        var start: Int = fullText.indexOf(coloredText)
        val end: Int = start + coloredText.length
        if (start != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
