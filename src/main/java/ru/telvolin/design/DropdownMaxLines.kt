/*
 * Maps a stored integer to a line-count option by ordinal, falling back to ONE when nothing
 * matches.
 */
package ru.telvolin.design

enum class DropdownMaxLines(val lineCount: Int) {
    ONE(ONE_LINE),
    TWO(TWO_LINES);

    companion object {

        fun valueOf(value: Int): DropdownMaxLines = values().firstOrNull {
            it.ordinal == value
        } ?: ONE
    }
}

private const val ONE_LINE = 1

private const val TWO_LINES = 2
