/*
 * Three button background variants; valueOf maps ordinals 0 to 2 to them and any other integer to
 * PRIMARY.
 */
package ru.telvolin.design.compose.enums

enum class ButtonBackgroundType {
    PRIMARY,
    SECONDARY,
    TERTIARY;

    companion object {
        fun valueOf(value: Int): ButtonBackgroundType = values().find { it.ordinal == value } ?: PRIMARY
    }
}
