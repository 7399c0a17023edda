/*
 * Lists the four button sizes and maps each to the dimension resource that holds its diameter. It
 * also turns a raw integer, such as one read from a layout attribute, back into a size by its
 * ordinal.
 */
package ru.telvolin.design

import ru.telvolin.design.button.R

/**
 * Класс для описания возможных конфигураций диаметра кнопки.
 *
 */
@Deprecated("Используйте IconButtonSize", ReplaceWith("IconButtonSize", "ru.telvolin.design.IconButtonSize"))
public enum class RoundButtonSize {
    SMALL, MEDIUM, LARGE, EXTRA_LARGE;

    /**
     * Метод для получения ресурса диаметра кнопки
     */
    public fun getDiameter(): Int {
        return when (this) {
            SMALL -> R.dimen.mts_round_button_diameter_small
            MEDIUM -> R.dimen.mts_round_button_diameter_medium
            LARGE -> R.dimen.mts_round_button_diameter_large
            EXTRA_LARGE -> R.dimen.mts_round_button_diameter_extra_large
        }
    }

    public companion object {
        /**
         * Compares the value with each constant's ordinal, so 2 gives LARGE. Any value outside
         * 0..3, for example -1 or 7, falls back to SMALL and never throws.
         */
        public fun valueOf(value: Int): RoundButtonSize {
            return when {
                value == SMALL.ordinal -> SMALL
                value == MEDIUM.ordinal -> MEDIUM
                value == LARGE.ordinal -> LARGE
                value == EXTRA_LARGE.ordinal -> EXTRA_LARGE
                else -> SMALL
            }
        }
    }
}
