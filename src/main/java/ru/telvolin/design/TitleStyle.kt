package ru.telvolin.design

import androidx.annotation.StyleRes
import ru.telvolin.design.divider.R

/**
 * Стиль заголовка
 *
 * @property textAppearance Стиль текста заголовка
 */
enum class TitleStyle(@StyleRes val textAppearance: Int) {
    /**
     * Компактный стиль заголовка
     */
    COMPACT(R.style.MTS_Typography2_H4_Compact),

    /**
     * Широкий стиль заголовка
     */
    WIDE(R.style.MTS_Typography2_H4_Wide);

    companion object {
        /**
         * Получить стиль заголовка
         *
         * @param value целочисленное значение стиля заголовка
         * @return стиль заголовка, по умолчанию COMPACT
         */
        fun valueOf(value: Int): TitleStyle {
            // Matches by declaration order: 0 gives COMPACT and 1 gives WIDE. Any other value,
            // including negatives, falls back to COMPACT.
            return entries.firstOrNull { it.ordinal == value } ?: COMPACT
        }
    }
}
