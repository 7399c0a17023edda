/*
 * Action kinds, looked up by ordinal; any out-of-range number falls back to EMPTY.
 */
package ru.telvolin.design

enum class ActionTypeEnum {
    EMPTY, TEXT, ICON_GHOST, ICON_SECONDARY;

    companion object {
        fun valueOf(value: Int): ActionTypeEnum {
            return values().firstOrNull { it.ordinal == value } ?: EMPTY
        }
    }
}
