/*
 * Two loader states; valueOf maps an ordinal outside 0..1, such as 2 or -1, to DISABLED.
 */
package ru.telvolin.design.compose.enums

enum class ButtonLoaderState {
    DISABLED,
    ENABLED;

    companion object {
        fun valueOf(value: Int): ButtonLoaderState = values().find { it.ordinal == value } ?: DISABLED
    }
}
