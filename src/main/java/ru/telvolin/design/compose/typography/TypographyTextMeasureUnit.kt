/*
 * Names the unit a text size is given in. valueOf maps only DP's ordinal to DP, and any other
 * integer, even out of range, yields SP.
 */
package ru.telvolin.design.compose.typography

enum class TypographyTextMeasureUnit {
    SP,
    DP;

    companion object {
        fun valueOf(value: Int): TypographyTextMeasureUnit {
            return when (value) {
                DP.ordinal -> DP
                else -> SP
            }
        }
    }
}
