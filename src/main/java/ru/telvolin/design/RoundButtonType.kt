/*
 * Lists the four color schemes and maps each to the color resource used as the button background.
 * It also converts an integer attribute value back into a scheme by its ordinal.
 */
package ru.telvolin.design

import ru.telvolin.design.button.R

/**
 * Класс характеризует четыре возможные цветовые гаммы.
 *
 */
@Deprecated("Используйте IconButtonType", ReplaceWith("IconButtonType", "ru.telvolin.design.IconButtonType"))
public enum class RoundButtonType {
    PRIMARY, SECONDARY, SECONDARY_INVERTED, GHOST;

    /**
     * Returns a color resource id, not a resolved color, so callers must resolve it against a
     * context. GHOST maps to the platform transparent color.
     */
    public val backgroundColor: Int
        get() = when (this) {
            PRIMARY -> R.color.control_primary_active
            SECONDARY -> R.color.control_tertiary_active
            SECONDARY_INVERTED -> R.color.control_alternative
            GHOST -> android.R.color.transparent
        }

    public companion object {
        /**
         * An integer outside the four ordinals falls back to PRIMARY, so an unknown value never
         * throws.
         */
        public fun valueOf(value: Int): RoundButtonType {
            return when {
                value == PRIMARY.ordinal -> PRIMARY
                value == SECONDARY.ordinal -> SECONDARY
                value == SECONDARY_INVERTED.ordinal -> SECONDARY_INVERTED
                value == GHOST.ordinal -> GHOST
                else -> PRIMARY
            }
        }
    }
}
