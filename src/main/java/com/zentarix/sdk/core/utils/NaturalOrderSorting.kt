package com.zentarix.sdk.core.utils

import java.text.Collator
import java.util.Comparator
import kotlin.comparisons.compareValues
import kotlin.jvm.JvmStatic
import kotlin.text.MatchResult
import kotlin.text.toLongOrNull

/**
 * Это класс для сравнения имен таким образом,
 * чтобы сортировка соответствовала естественному
 * порядку, который подразумевается в номерах частей имени:
 * Camera 1, Camera 2, ... , Camera 10, Camera 11
 */
object NaturalOrderSorting {

    @JvmStatic
    fun compare(a: String?, b: String?): Int {
        // Here null sorts before any string, and "" before any non-empty string.
        if (a.isNullOrEmpty() || b.isNullOrEmpty()) {
            return compareValues(a, b)
        }

        val matchA = PATTERN.matchEntire(a)
        val matchB = PATTERN.matchEntire(b)
        if (matchA == null || matchB == null) {
            // Names without digits are compared by the collator alone.
            return userLocaleComparator.compare(a, b)
        }
        return patternMatchResultComparator.compare(matchA, matchB)
    }

    fun compareWithUserLocale(a: String, b: String): Int {
        return userLocaleComparator.compare(a, b)
    }

    /**
     * The lazy prefix makes the first digit run the number: "Camera 10b" splits into "Camera ",
     * "10" and "b".
     */
    private val PATTERN = "(.*?)(\\d+)(.*?)".toRegex()

    /**
     * A new collator is taken on each access, so it follows the current default locale.
     */
    private val userLocaleComparator: Comparator<String>
        get() = compareBy(Collator.getInstance()) { it }

    // префикс, затем число, затем остаток строки (рекурсивно тем же сравнением)
    private val patternMatchResultComparator: Comparator<MatchResult>
        get() = compareBy(userLocaleComparator) { it: MatchResult -> it.groupValues[1] }
            .thenBy { it.groupValues[2].toLongOrNull() ?: 0L }
            .thenBy(Comparator<String>(::compare)) { it.groupValues[3] }

}
