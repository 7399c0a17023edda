/*
 * Square or round icon button shape chosen by ordinal; unmatched integers give SQUARE.
 */
package ru.telvolin.design.compose.enums

enum class IconButtonShape {
    SQUARE,
    ROUND;

    companion object {
        fun valueOf(value: Int): IconButtonShape = values().find { it.ordinal == value } ?: SQUARE
    }
}
